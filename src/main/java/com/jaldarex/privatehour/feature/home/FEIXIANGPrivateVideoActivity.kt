/*
 * Lists the private videos, shows a scrolling notice, and opens a video in the hot-video detail
 * screen. The list is fetched inside lifecycleScope, so the request is tied to the activity's
 * lifecycle. A click turns the adapter's current items into HotVideoInfo objects and passes both
 * the clicked one and the whole list as JSON extras. The notice task is posted in onResume and
 * removed in onPause, so it only runs while the screen is visible.
 */
package com.jaldarex.privatehour.feature.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.DispatchTask
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.adapter.FEIXIANGVideoListAdapter
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.HotVideoInfo
import com.jaldarex.privatehour.databinding.FragmentShortVideoBinding
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoDetailActivity
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ViewUtils
import kotlinx.coroutines.launch

/**
 * The private videos of the unlocked private space, loaded from the backend, under a scrolling
 * notice (DispatchTask kind 11). The refresh button (ActivityClickListener 0) and the return from
 * a video (FragmentResultHandler) reload the list.
 */
class FEIXIANGPrivateVideoActivity : BaseActivity<FragmentShortVideoBinding>() {

    /**
     * Lazy, so the adapter is first built in initData when it is attached to the RecyclerView.
     */
    val adapter by lazy { FEIXIANGVideoListAdapter() }
    /**
     * True exactly between onResume and onPause.
     */
    var isMarqueeRunning = false
    var marqueeOffset = 0f
    val marqueeStep = 2f
    val marqueeHandler = Handler(Looper.getMainLooper())
    /**
     * A single task instance, so removeCallbacks in onPause can find and remove the same object
     * that onResume posted.
     */
    private val marqueeTask = DispatchTask(payload = this, kind = 11)
    /**
     * Registered when the field is initialized, before the activity starts, as the result API
     * requires; the result code goes to FragmentResultHandler with id 1.
     */
    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { FragmentResultHandler(this, 1).invoke(it.resultCode) }

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentShortVideoBinding =
        FragmentShortVideoBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleTv.setText(R.string.private_video_title)
        binding.backIv.setOnClickListener { finish() }
        binding.unlockTv.setText(R.string.private_video_refresh)
        binding.unlockTv.setOnClickListener(ActivityClickListener(this, 0))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> openVideo(position) }
    }

    override fun initView() {
        reloadVideos()
    }

    fun reloadVideos() {
        lifecycleScope.launch {
            // A null reply becomes an empty list, so a failed fetch clears the list instead of
            // keeping stale rows.
            adapter.submitList(AppContextHolder.feedbackRepository.fetchVideoList().orEmpty())
        }
    }

    private fun openVideo(position: Int) {
        // Built from adapter.items at click time, so the indexes match the position the adapter
        // reports; for example, position 2 sends the third item as KEY_HOT_VIDEO_INFO.
        val list = adapter.items.map {
            HotVideoInfo(it.id, it.vedioName.orEmpty(), it.vedioInfo.orEmpty(), it.vedioUrl.orEmpty(), "", true)
        }
        val intent = Intent(this, FEIXIANGHotVideoDetailActivity::class.java)
        intent.putExtra("KEY_HOT_VIDEO_INFO", ViewUtils.toJson(list[position]))
        intent.putExtra("RM_VIDEO_LIST", ViewUtils.toJson(list))
        detailLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        isMarqueeRunning = true
        // Posting the task on every resume restarts the notice after each pause.
        marqueeHandler.post(marqueeTask)
    }

    override fun onPause() {
        super.onPause()
        isMarqueeRunning = false
        // Removing the pending callback stops the task from running again while the screen is
        // paused.
        marqueeHandler.removeCallbacks(marqueeTask)
    }
}
