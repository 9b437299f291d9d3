/*
 * Shows a vertically swiping pager of hot videos that opens on the tapped video, and keeps the
 * title and description text in step with the current page. initData reads JSON extras from the
 * intent, builds or parses the list, then calls initViewPager, setupClickListeners and
 * showVideoInfo in that order. The pager needs the list first, and videoAdapter only exists after
 * initViewPager. The adapter's players collection is indexed by page position, and the lifecycle
 * callbacks pause, resume or release those players through currentPosition. downloadVideo fetches
 * a URL with OkHttp on the IO dispatcher and hands the bytes to saveVideoToGallery.
 */
package com.jaldarex.privatehour.feature.home.hot_video

import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.util.forEach
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import app.callback.CallbackAdapter
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.HotVideoInfo
import com.jaldarex.privatehour.databinding.ActivityHotVideoDetailBinding
import com.jaldarex.privatehour.utils.ViewUtils
import videodata.VideoListFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FEIXIANGHotVideoDetailActivity : BaseActivity<ActivityHotVideoDetailBinding>() {
    /**
     * Starts at -1 so the top and bottom toasts cannot fire until onPageSelected has reported a
     * real page.
     */
    private var selectedPosition = -1
    /**
     * onResume uses this position to pick the single player to restart.
     */
    var currentPosition = 0 // 当前视频位置
    private lateinit var videoAdapter: FEIXIANGVideoPagerAdapter

    /**
     * Holds the list currently shown; initViewPager reads its own parameter rather than this
     * field.
     */
    var videoList: List<HotVideoInfo> = emptyList()


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        CallbackAdapter(this, 0).onActivityResult(isGranted)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityHotVideoDetailBinding =
        ActivityHotVideoDetailBinding.inflate(inflater)

    override fun initView() {}

    override fun initData(savedInstanceState: Bundle?) {
        // 获取传递的视频列表
        val videoListJson = intent.getStringExtra("RM_VIDEO_LIST")
        // Without a list extra, the list is built locally from the tapped video alone.
        if (videoListJson.isNullOrEmpty()) {
            val selectedVideo =
                ViewUtils.fromJson(HotVideoInfo::class.java, intent.getStringExtra("KEY_HOT_VIDEO_INFO"))
            if (selectedVideo == null) {
                finish()
                return
            }
            ViewUtils.logEvent("hot_detail", mapOf("video_id" to selectedVideo.id))

            // The remainder of the id picks which list the factory builds, for example id 7 gives
            // 1 and id 9 gives 0.
            videoList = VideoListFactory.createVideoList(selectedVideo.id % 3)
            Log.e("HotVideoDetailActivity", "视频列表: $videoList")
            initViewPager(selectedVideo, videoList)
            setupClickListeners()
            showVideoInfo(selectedVideo)
        } else {

            // The type token carries the full generic type so that Gson produces HotVideoInfo
            // elements instead of untyped maps.
            val videoList =
                if (videoListJson.isEmpty()) null else Gson().fromJson<List<HotVideoInfo>>(
                    videoListJson,
                    VideoListTypeToken().type
                )

            // 获取传递的选中视频信息
            val selectedVideo =
                ViewUtils.fromJson(HotVideoInfo::class.java, intent.getStringExtra("KEY_HOT_VIDEO_INFO"))

            // In this branch a missing video or list only shows a toast and returns, so the
            // activity stays open without an adapter.
            if (selectedVideo == null) {
                Toast.makeText(
                    this,
                    "当前视频无法播放!",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            if (videoList == null) {
                Toast.makeText(
                    this,
                    "当前视频无法播放!!",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }


            // The local list shadows the field, so the field must be set explicitly through this.
            this.videoList = videoList
            initViewPager(selectedVideo, videoList)
            setupClickListeners()
            showVideoInfo(selectedVideo) // 显示视频信息
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // initData can return or finish before initViewPager runs, and reading the unset lateinit
        // adapter would throw.
        if (!::videoAdapter.isInitialized) return
        // 释放所有播放器
        videoAdapter.players.forEach { key, player ->
            player?.release()
        }
        // Cleared after release so that no released player stays reachable by position.
        videoAdapter.players.clear()
    }

    override fun onPause() {
        super.onPause()
        if (!::videoAdapter.isInitialized) return
        // 暂停所有播放器
        videoAdapter.players.forEach { key, player ->
            player?.pause()
        }
    }

    /**
     * Only the current page's player restarts; the others stay paused from onPause.
     */
    override fun onResume() {
        super.onResume()
        if (!::videoAdapter.isInitialized) return
        // 恢复当前播放器
        videoAdapter.players[currentPosition]?.play()
    }

    private fun setupClickListeners() {
        // 返回按钮
        binding.backIv.setOnClickListener {
            finish()
        }

        // 下载按钮
        binding.downloadIv.setOnClickListener(HotVideoDetailClickListener(this, 2))

        binding.copyrightTv.setOnClickListener(HotVideoDetailClickListener(this, 1))
    }

    private fun initViewPager(selectedVideo: HotVideoInfo, videoList: List<HotVideoInfo>) {
        // 初始化 Adapter
        videoAdapter = FEIXIANGVideoPagerAdapter(binding.viewPager, this)
        // Clearing before addAll replaces the adapter's contents instead of appending to them.
        videoAdapter.videoList.clear()
        videoAdapter.videoList.addAll(videoList)
        videoAdapter.notifyDataSetChanged()
        binding.viewPager.adapter = videoAdapter
        // 设置竖直方向滚动
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL

        // Keeps one neighbouring page on each side built, so a swipe lands on a page that is
        // already prepared.
        binding.viewPager.offscreenPageLimit = 1 // 预加载相邻页面

        // 找到用户点击的视频在列表中的位置
        val initialPosition = videoList.indexOfLast { it.id == selectedVideo.id }.coerceAtLeast(0)
        Log.e("HotVideoDetailActivity", "当前位置: $initialPosition， selectedVideo: $selectedVideo")

        // indexOfLast matches by id and takes the last duplicate. A missing id gives -1, which is
        // coerced to 0. With ids [4, 7, 7], selecting 7 gives 2 and selecting 9 gives 0.
        currentPosition = initialPosition
        // With smoothScroll false the pager jumps straight to the page instead of animating
        // through the pages before it.
        binding.viewPager.setCurrentItem(initialPosition, false) // 跳转到用户点击的视频


        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // Checked only once scrolling settles. An unchanged edge page means the swipe went
                // past an end. With five videos, a swipe up while on page 4 stays on 4 and shows
                // the bottom toast.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (selectedPosition == 0 && binding.viewPager.currentItem == 0) {
                        // 到顶部提示
                        Toast.makeText(this@FEIXIANGHotVideoDetailActivity, "到顶了，视频持续更新中~", Toast.LENGTH_SHORT).show()
                    } else if (selectedPosition == videoList.size - 1 &&
                        binding.viewPager.currentItem == videoList.size - 1
                    ) {
                        // 到底部提示
                        Toast.makeText(this@FEIXIANGHotVideoDetailActivity, "到底了，视频持续更新中~", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Both positions follow the selected page: one drives onResume and the other
                // drives the edge toasts.
                currentPosition = position
                selectedPosition = position
                val currentVideo = videoList[position]
                showVideoInfo(currentVideo)
            }
        })
    }


    companion object {
        const val DEFAULT_POSITION = 0


        /**
         * On Android Q and later, a MediaStore row named fileName is inserted as video/mp4 under
         * Movies and the stream is copied into it; a null insert result writes nothing. On older
         * versions, the stream is written straight into the public Movies folder, which is created
         * first if needed. The caller owns and closes inputStream.
         */
        fun saveVideoToGallery(
            activity: FEIXIANGHotVideoDetailActivity,
            fileName: String,
            inputStream: InputStream
        ) {
            val contentResolver = activity.contentResolver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }

                val uri = contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                )

                uri?.let {
                    contentResolver.openOutputStream(it)?.use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            } else {
                val directory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                )
                val file = File(directory, fileName)

                if (!directory.exists()) {
                    directory.mkdirs()
                }

                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }

                FileProvider.getUriForFile(
                    activity,
                    activity.packageName + ".fileprovider",
                    file
                )
            }
        }
    }

    private fun showVideoInfo(videoInfo: HotVideoInfo) {
        binding.titleTv.text = videoInfo.title
        binding.descTv.text = videoInfo.description
    }

    fun downloadVideo(videoUrl: String) {
        showLoadingWindow()
        // The timestamp pattern makes the name change each second, so two downloads within the
        // same second produce the same file name.
        val fileName = "video_${
            SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date())
        }.mp4"

        // The network call and the file writing run on IO, and each toast switches to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val request = Request.Builder().addHeader("Referer", "http://203.0.113.2")
                    .url(videoUrl).build()
                val response = OkHttpClient().newCall(request).execute()

                // A non-success status closes the response and becomes an exception, so the catch
                // shows a message such as "Failed to download video. Code: 404".
                if (!response.isSuccessful) {
                    response.close()
                    throw Exception("Failed to download video. Code: ${response.code}")
                }

                // With a null body nothing is saved and no toast is shown; the body is closed
                // once saved.
                response.body?.use { body ->
                    saveVideoToGallery(
                        this@FEIXIANGHotVideoDetailActivity, fileName, body.byteStream()
                    )
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@FEIXIANGHotVideoDetailActivity, "保存成功", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@FEIXIANGHotVideoDetailActivity,
                        "Download failed: ${e.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } finally {
                // Runs on the main thread whether the download succeeded, failed or had a null
                // body.
                withContext(Dispatchers.Main) {
                    cancelPendingWork()
                }
            }
        }
    }

}
