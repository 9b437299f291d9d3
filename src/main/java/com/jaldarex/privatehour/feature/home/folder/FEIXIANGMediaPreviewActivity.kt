/*
 * Lets the user pick videos, audio, images or PDF/TXT files to import into a private folder.
 * initView loads the items into mediaEntities: a MediaStore query for media, or a recursive
 * storage scan for documents. refreshMediaList then fills the bucket chips and the main list. Chip
 * taps filter that list, and tapping a video or audio item opens a ViewPager2 preview whose select
 * toggle is mirrored back into the list and the import button. initView branches on mediaType,
 * which initData sets from the intent, so the order in which BaseActivity calls these two methods
 * decides which source is loaded. moveSelectedFiles hands the selected entities to the file mover.
 */
package com.jaldarex.privatehour.feature.home.folder

import android.content.ContentUris
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.encrypt.pin.AdapterItemClickListener
import app.encrypt.pin.MediaCallback
import app.encrypt.pin.PreviewClickListener
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.adapter.FEIXIANGMediaAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGVideoBucketAdapter
import com.jaldarex.privatehour.adapter.VideoPreviewAdapter
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.BucketBean
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.MediaEntityType
import com.jaldarex.privatehour.databinding.ActivityMediaPreviewBinding
import com.jaldarex.privatehour.impl.PdfPagePreview
import com.jaldarex.privatehour.utils.AutoFitTextHelper
import com.jaldarex.privatehour.utils.FileMoverViewModel
import com.jaldarex.privatehour.utils.FileUtils
import com.jaldarex.privatehour.utils.GridDecoration
import com.jaldarex.privatehour.utils.LinearDecoration
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.dp
import com.jaldarex.privatehour.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLConnection
import java.util.Locale

/**
 * mediaEntities is the master list, and every other view derives from it. The bucket filter reads
 * it, selectedCount is recounted over all of it, and moveSelectedFiles takes its selected entries.
 */
class FEIXIANGMediaPreviewActivity : BaseActivity<ActivityMediaPreviewBinding>() {
    companion object {
        /**
         * Zero is used in three places: as the default for the "size" extra, as the
         * empty-selection test in updateImportButton, and as the base of offscreenPageLimit (0 + 5
         * = 5).
         */
        const val DEFAULT_MODE = 0
        /**
         * Walks the tree depth first and appends into the caller's list, so results pile up across
         * calls. A missing path or a plain file returns at once. fileTypes must be lowercase and
         * include the dot, because they are matched against the lowercased name: "Report.PDF"
         * becomes "report.pdf" and matches ".pdf".
         */
        private fun collectMatchingFiles(fileTypes: List<String>, files: ArrayList<File>, dir: File) {
            if (!dir.exists() || !dir.isDirectory) return

            // listFiles returns null for a directory that cannot be read; the safe call skips it
            // instead of failing the whole walk.
            dir.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    // 递归扫描子目录
                    collectMatchingFiles(fileTypes, files, file)
                } else {
                    // 检查文件扩展名是否匹配
                    for (type in fileTypes) {
                        // The lowercased name must end with the extension, so "notes.txt.bak" is
                        // not collected.
                        if (file.name.lowercase(Locale.getDefault()).endsWith(type)) {
                            // The break stops at the first matching extension, so a file that fits
                            // two entries is still added only once.
                            files.add(file)
                            break // 匹配一个扩展名即可
                        }
                    }
                }
            }
        }

        /**
         * Works the same way as collectMatchingFiles but logs each hit. For example, "Memo.M4A" is
         * lowercased to "memo.m4a" and matches ".m4a".
         */
        private fun collectAudioFiles(audioTypes: List<String>, audioFiles: ArrayList<File>, dir: File) {
            if (!dir.exists() || !dir.isDirectory) return

            dir.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    // 递归扫描子目录
                    collectAudioFiles(audioTypes, audioFiles, file)
                } else {
                    // 检查文件扩展名是否为音频格式
                    for (type in audioTypes) {
                        if (file.name.lowercase(Locale.getDefault()).endsWith(type)) {
                            Log.d("DEBUG_SLOT","发现录音文件: ${file.absolutePath}")
                            audioFiles.add(file)
                            break // 匹配一个扩展名即可
                        }
                    }
                }
            }
        }
    }

    /**
     * Created lazily, the first time moveSelectedFiles runs.
     */
    private val fileMoverViewModel by lazy { FileMoverViewModel() }
    val mediaEntities = ArrayList<MediaEntity>()
    /**
     * From Q on, the external volume's URI is used; older devices use the legacy constant. Only
     * the query uses this URI; item URIs are built elsewhere.
     */
    private val videoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
    // RELATIVE_PATH, and an image's DURATION, exist from Q on; older stores are asked without them.
    private val videoProjection = listOfNotNull(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.RELATIVE_PATH.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q },
        MediaStore.Video.Media.MIME_TYPE
    ).toTypedArray()
    /**
     * Newest-modified first. Because of this order, the bucket names collected while iterating
     * come out in the order of their most recent item.
     */
    private val videoSortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC"

    private val audioUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
    private val audioProjection = listOfNotNull(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Audio.Media.DATE_MODIFIED,
        MediaStore.Video.Media.RELATIVE_PATH.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q },
        MediaStore.Video.Media.MIME_TYPE
    ).toTypedArray()
    private val audioSortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"

    private val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    private val imageProjection = listOfNotNull(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q },
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Video.Media.RELATIVE_PATH.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q },
        MediaStore.Video.Media.MIME_TYPE
    ).toTypedArray()
    private val imageSortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"
    /**
     * The chip row's data. The "全部" entry stays first and starts selected; named buckets are
     * appended after it by initView or refreshMediaList.
     */
    private val buckets = arrayListOf(BucketBean("全部", true))
    /**
     * The LinkedHashSet drops repeated bucket names while keeping first-seen order, so each
     * MediaStore bucket becomes exactly one chip.
     */
    private val bucketNames = LinkedHashSet<String>()
    var defaultBucket = "全部"
    private val bucketAdapter by lazy { FEIXIANGVideoBucketAdapter() }
    val mediaAdapter by lazy { FEIXIANGMediaAdapter() }
    /**
     * Lazy because it reads binding.viewPager, so it must not be touched before the binding
     * exists. initData registers it as a lifecycle observer.
     */
    val previewAdapter by lazy { VideoPreviewAdapter(this, PdfPagePreview(), AutoFitTextHelper(binding.viewPager)) }
    /**
     * The number of selected entries across all of mediaEntities, not just the filtered view;
     * updateImportButton renders it.
     */
    var selectedCount = 0
    private var destinationName = ""
    /**
     * Index of the page shown in the preview. The select handler uses it for both
     * previewAdapter.items and mediaAdapter.items, which works because showPreview submits
     * mediaAdapter.items as the preview list.
     */
    var currentPosition = 0
    var mediaSize = DEFAULT_MODE
    /**
     * Chooses the data source and layout. "film_privacy" means video, "audio_privacy" audio,
     * "doc_and_txt_privacy" the file scan, and any other value is treated as images.
     */
    var mediaType = "film_privacy"

    override fun inflateBinding(inflater: LayoutInflater): ActivityMediaPreviewBinding {
        return ActivityMediaPreviewBinding.inflate(inflater)
    }

    /**
     * Documents come from an asynchronous file scan; every other type comes from a synchronous
     * MediaStore query on the calling thread. Both paths end in refreshMediaList.
     */
    override fun initView() {
        if (mediaType == "doc_and_txt_privacy") {
            val validExtensions = listOf(".pdf",".txt")

            val foundFiles = ArrayList<File>()

            // The storage scan runs on IO; the list is filled from its result on the main thread.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // The whole storage root is walked recursively, then Documents and Downloads
                    // are walked again on their own.
                    val externalStorage = Environment.getExternalStorageDirectory()
                    collectMatchingFiles(validExtensions, foundFiles, externalStorage)
                    val internalDocs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    if (internalDocs.exists() && internalDocs.isDirectory) {
                        collectMatchingFiles(validExtensions, foundFiles, internalDocs)
                    }
                    val internalDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    if (internalDownloads.exists() && internalDownloads.isDirectory) {
                        collectMatchingFiles(validExtensions, foundFiles, internalDownloads)
                    }
                }

                if (foundFiles.isNotEmpty()) {
                    // Documents and Downloads lie inside the storage root, so their files were found
                    // twice; each is listed once.
                    foundFiles.distinct().forEach { file ->
                        val mediaEntity = MediaEntity(
                            dir = file.parent?:"",
                            type = if(file.extension.uppercase(Locale.getDefault()).lowercase(Locale.getDefault())=="txt")MediaEntityType.TXT.value else MediaEntityType.DOC.value,
                            mediaId = 0L,
                            originalUri = Uri.fromFile(file).toString(),
                            previewUri = "",
                            fileName = file.name,
                            duration = 0,
                            fileSize = file.length().toInt(),
                            bucket = if (mediaType == "doc_and_txt_privacy")file.extension.uppercase(Locale.getDefault()) else (file.parentFile?.name ?: "文档"),
                            dateAdded = file.lastModified(),
                            // 先按文件名猜测类型，再询问 ContentResolver，都失败时使用通用二进制类型
                            mimeType = try {
                                // For example, "a.txt" resolves to "text/plain" from the name
                                // alone. An unknown extension falls through to the resolver, and
                                // then to the fallback below.
                                URLConnection.guessContentTypeFromName(file.name)
                                    ?: AppContextHolder.getContext().contentResolver.getType(Uri.fromFile(file))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            } ?: "application/octet-stream",
                            filePath = file.absolutePath,
                            directoryPath = ""
                        )
                        mediaEntities.add(mediaEntity)
                    }
                }
                // This runs on the main thread after the IO block, even when nothing was found.
                // The list then stays empty, import is disabled, and only the "全部" chip shows.
                refreshMediaList()
            }
        }else{
            val context = this.applicationContext
            val contentResolver = context.contentResolver

            // The same mapping from mediaType to source is repeated for the projection, the sort
            // order, the item URI and the entity type; they must stay in step.
            val contentUri = when (mediaType) {
                "film_privacy" -> videoUri
                "audio_privacy" -> audioUri
                else -> imageUri
            }

            val projection = when (mediaType) {
                "film_privacy" -> videoProjection
                "audio_privacy" -> audioProjection
                else -> imageProjection
            }

            val sortOrder = when (mediaType) {
                "film_privacy" -> videoSortOrder
                "audio_privacy" -> audioSortOrder
                else -> imageSortOrder
            }

            // A null selection asks for every row. A null cursor skips the use block entirely, so
            // refreshMediaList is not called and the screen keeps its initial empty state.
            val cursor = contentResolver.query(
                contentUri,
                projection,
                null, null,
                sortOrder
            )
            cursor?.use {
                // The Video constants hold the same column names as the shared MediaStore media
                // columns. That is why one set of lookups works for the video, audio and image
                // queries. Each projection must keep the six other columns, or
                // getColumnIndexOrThrow throws; a missing duration reads 0 and a missing relative
                // path null.
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val nameColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val durationColumn = it.getColumnIndex(MediaStore.Video.Media.DURATION)
                val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                val bucketColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                val dateAddedColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
                val mimeTypeColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
                val relativePathColumn = it.getColumnIndex(MediaStore.Video.Media.RELATIVE_PATH)

                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    val name = it.getString(nameColumn)
                    val duration = if (durationColumn == -1) 0 else it.getInt(durationColumn)
                    // SIZE is read as an Int.
                    val size = it.getInt(sizeColumn)
                    val bucket = it.getString(bucketColumn)
                    val dateAdded = it.getLong(dateAddedColumn)
                    val mimeType = it.getString(mimeTypeColumn)
                    val relativePath = if (relativePathColumn == -1) null else it.getString(relativePathColumn)
                    val contentUri = ContentUris.withAppendedId(
                        when (mediaType) {
                            "film_privacy" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio_privacy" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        },
                        id
                    )
                    mediaEntities.add(
                        MediaEntity(
                            dir = "",
                            type = when (mediaType) {
                                "film_privacy" -> MediaEntityType.VIDEO.value
                                "audio_privacy" -> MediaEntityType.AUDIO.value
                                else -> MediaEntityType.IMAGE.value
                            },
                            mediaId = id,
                            originalUri = contentUri.toString(),
                            previewUri = "",
                            fileName = name,
                            fileSize = size,
                            bucket = bucket ?: "",
                            dateAdded = dateAdded,
                            mimeType = mimeType,
                            filePath = relativePath ?: "",
                            duration = duration,
                            directoryPath = ""
                        )
                    )
                    Log.d("DEBUG_SLOT", "mimeType:$mimeType , relativePath:$relativePath")
                    // A row with a null bucket is stored with "" and gets no chip, so it shows
                    // only under "全部".
                    bucket?.let { bucketNames.add(it) }
                }
                // Chips are appended after "全部" in the set's first-seen order.
                bucketNames.forEach {
                    buckets.add(BucketBean(it))
                }
                it.close()
                refreshMediaList()
            }
        }
    }

    /**
     * Missing extras default to "film_privacy" for both destination and type, so a bare launch
     * picks videos.
     */
    override fun initData(bundle: Bundle?) {
        destinationName = intent.getStringExtra("Dest_Name") ?: "film_privacy"
        mediaType = intent.getStringExtra("media_type") ?: "film_privacy"
        mediaSize = intent.getIntExtra("size", DEFAULT_MODE)
        // Registered so the preview adapter receives lifecycle events; onDestroy removes it again.
        lifecycle.addObserver(previewAdapter)
        binding.titleTv.text = when (mediaType) {
            "film_privacy" -> "选择视频"
            "audio_privacy" -> "选择音频"
            "doc_and_txt_privacy" -> "选择文件"
            else -> "选择图片"
        }
        // While the preview pager is visible, the top-left button closes the preview; otherwise it
        // closes the screen.
        binding.backIv.setOnClickListener { v ->
            if (binding.viewPager.visibility == View.VISIBLE) {
                hidePreview()
            } else {
                finish()
            }
        }
        binding.bucketRv.apply {
            addItemDecoration(LinearDecoration(0, 5.dp(), 5.dp(), 3))
            adapter = bucketAdapter
        }
        binding.mediaRv.apply {
            // Audio and documents use a vertical list; videos and images use a three-column grid.
            if (mediaType == "audio_privacy" || mediaType == "doc_and_txt_privacy"){
                layoutManager = LinearLayoutManager(this@FEIXIANGMediaPreviewActivity, RecyclerView.VERTICAL, false)
                addItemDecoration(
                    LinearDecoration(
                        spaceTop = 0.dp(),
                        spaceRight = 0.dp(),
                        spaceBottom = 16.dp(),
                        edgeType = 2
                    )
                )
            }else{
                layoutManager = GridLayoutManager(this@FEIXIANGMediaPreviewActivity, 3)
                addItemDecoration(GridDecoration(13.dp(), 0,14))
            }
            adapter = mediaAdapter
        }
        // Marks only the tapped chip as selected and filters mediaEntities by exact bucket name,
        // or keeps everything for "全部". For example, "Camera" keeps only entities whose bucket is
        // "Camera". Positions in mediaAdapter then refer to the filtered list.
        bucketAdapter.setOnItemClickListener { adapter, view, position ->
            val item = buckets.get(position)
            val clickItemText = item.bucketName
            buckets.forEachIndexed { index, bucketBean ->
                bucketBean.selected = index == position
            }
            bucketAdapter.notifyDataSetChanged()
            val selectedMediaEntities = mediaEntities.filter {
                it.bucket == buckets.get(position).bucketName || clickItemText == "全部"
            }
            mediaAdapter.submitList(selectedMediaEntities)
        }
        // Selecting keeps to the free limit (AdapterItemClickListener checks it).
        val selectListener = AdapterItemClickListener(mediaAdapter, this, 1)
        mediaAdapter.addOnItemChildClickListener(R.id.selectIv, selectListener)
        // Videos (outside document mode) and audio open the preview over the whole current list.
        // Images and documents instead toggle selection through the same listener as the select
        // icon.
        mediaAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mediaAdapter.items.get(position)
            // && binds tighter than ||, so audio items always preview, while videos preview only
            // when not in document mode.
            if (item.type == MediaEntityType.VIDEO.value && mediaType != "doc_and_txt_privacy" || item.type == MediaEntityType.AUDIO.value) {
                showPreview(position, mediaAdapter.items)
            } else {
                selectListener.onItemClick(adapter, view, position)
            }
        }
        // Swiping is disabled, so pages change only through setCurrentItem. Up to five neighbours
        // are kept alive, and the pager does not restore its own state.
        binding.viewPager.apply {
            isUserInputEnabled = false
            offscreenPageLimit = DEFAULT_MODE + 5
            isSaveEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // When the page really changes, the new page's play flag is cleared. In every case
                // the select icon is then synced to that page's select state. The size checks
                // guard against an empty or shorter list.
                override fun onPageSelected(position: Int) {
                    if (currentPosition != position) {
                        currentPosition = position
                        if (previewAdapter.items.size > currentPosition) {
                            previewAdapter.items[currentPosition].play = false
                            previewAdapter.notifyItemChanged(currentPosition)
                        }
                    }
                    if (previewAdapter.items.size > currentPosition) {
                        if (previewAdapter.items[currentPosition].select) binding.selectIv.setImageResource(
                            R.drawable.ic_select
                        )
                        else binding.selectIv.setImageResource(R.drawable.ic_select_un)
                    }
                }
            })
            adapter = previewAdapter
        }
        previewAdapter.apply {
            // The play icon flips the item's play flag, and the rebind applies it.
            addOnItemChildClickListener(R.id.playIv) { adapter, view, position ->
                items[position].play = !items[position].play
                notifyItemChanged(position)
            }
        }
        // Flips selection on the current preview item and copies it onto the list item at the same
        // index. It then recounts selectedCount over all mediaEntities and refreshes both import
        // controls.
        binding.selectIv.setOnClickListener { v ->
            if (previewAdapter.items[currentPosition].select) {
                previewAdapter.items[currentPosition].select = false
                binding.selectIv.setImageResource(R.drawable.ic_select_un)
            } else {
                previewAdapter.items[currentPosition].select = true
                binding.selectIv.setImageResource(R.drawable.ic_select)
            }
            mediaAdapter.items[currentPosition].select =
                previewAdapter.items[currentPosition].select
            mediaAdapter.notifyItemChanged(currentPosition)
            selectedCount = mediaEntities.count { it.select }
            setImportEnabled(mediaAdapter.items)
            updateImportButton()
        }
        binding.importLay.setOnClickListener(PreviewClickListener(this, 0))
        // On first layout selectedCount is 0, so the label reads "导入" and is disabled.
        updateImportButton()
    }

    /**
     * For example, 3 selected gives an enabled "导入(3)", and 0 gives a disabled "导入".
     */
    fun updateImportButton() {
        binding.importTv.isEnabled = selectedCount > 0
        if (selectedCount == DEFAULT_MODE) {
            binding.importTv.text = "导入"
        } else {
            binding.importTv.text = "导入($selectedCount)"
        }
    }

    /**
     * Releases the player first, then detaches the adapter from the lifecycle before the activity
     * is torn down.
     */
    override fun onDestroy() {
        previewAdapter.player?.release()
        previewAdapter.player = null
        lifecycle.removeObserver(previewAdapter)
        super.onDestroy()
    }

    /**
     * While the preview is visible, Back only closes it, and returning true consumes the key;
     * otherwise default handling finishes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.viewPager.visibility == View.VISIBLE) {
                hidePreview()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops playback only when the preview is showing and the current item matches the mode: a
     * video in video mode or an audio item in audio mode. It clears play and rebinds that page.
     */
    override fun onPause() {
        super.onPause()
        if (binding.viewPager.visibility == View.VISIBLE && mediaType == "film_privacy" && previewAdapter.items.size > currentPosition && previewAdapter.items[currentPosition].type == MediaEntityType.VIDEO.value) {
            previewAdapter.items[currentPosition].play = false
            previewAdapter.notifyItemChanged(currentPosition)
        } else if (binding.viewPager.visibility == View.VISIBLE && mediaType == "audio_privacy" && previewAdapter.items.size > currentPosition && previewAdapter.items[currentPosition].type == MediaEntityType.AUDIO.value) {
            previewAdapter.items[currentPosition].play = false
            previewAdapter.notifyItemChanged(currentPosition)
        }
    }

    /**
     * Undoes showPreview: it restores the mode title, hides the select icon and swaps back to the
     * close icon. It also releases the player so playback cannot continue behind the list.
     * INVISIBLE is what the other VISIBLE checks test against.
     */
    fun hidePreview() {
        binding.titleTv.text = when (mediaType) {
            "film_privacy" -> "选择视频"
            "audio_privacy" -> "选择音频"
            "doc_and_txt_privacy" -> "选择文件"
            else->"选择图片"
        }
        binding.selectIv.visibility = View.INVISIBLE
        binding.backIv.setImageResource(com.jaldarex.privatehour.comman.R.mipmap.ic_close)
        previewAdapter.player?.release()
        previewAdapter.player = null
        binding.viewPager.visibility = View.INVISIBLE
    }

    /**
     * Enables the import area whenever the list has entries, regardless of selection; importTv
     * tracks the selection count separately.
     */
    fun setImportEnabled(list: List<MediaEntity>) {
        if (!list.isNotEmpty()) {
            binding.importLay.isEnabled = false
        } else {
            binding.importLay.isEnabled = true
        }
    }

    /**
     * currentPosition is set before setCurrentItem, so onPageSelected sees no change and keeps the
     * item's play flag. The icon is also synced here directly, because the callback need not fire
     * when the pager already sits on that page.
     */
    fun showPreview(position: Int, videoItems: List<MediaEntity>) {
        currentPosition = position
        binding.titleTv.text = ""
        binding.selectIv.show()
        binding.backIv.setImageResource(R.drawable.ic_back_arrow)
        previewAdapter.submitList(videoItems)
        binding.viewPager.visibility = View.VISIBLE
        binding.viewPager.setCurrentItem(position, false)
        if (videoItems.size > currentPosition) {
            if (videoItems[currentPosition].select) binding.selectIv.setImageResource(
                R.drawable.ic_select
            )
            else binding.selectIv.setImageResource(R.drawable.ic_select_un)
        }
    }

    /**
     * For documents, one chip is added per distinct bucket, which means at most "PDF" and "TXT".
     * The current list is always submitted synchronously. For audio with no MediaStore rows, a
     * storage scan starts, and its results are appended and resubmitted later.
     */
    fun refreshMediaList(){
        if(mediaType == "doc_and_txt_privacy"){
            mediaEntities.map{ it.bucket }.toSet().forEach {
                bucketNames.add(it)
                buckets.add(BucketBean(it))
            }
        }
        bucketAdapter.submitList(buckets)
        // 检查音频列表是否为空并添加回退方案
        if (mediaType == "audio_privacy" && mediaEntities.isEmpty()) {
            // The fallback is tried only for audio, and only when the MediaStore query returned no
            // rows.
            val validExtensions = listOf(".amr", ".mp3", ".wav", ".aac", ".m4a")
            val foundFiles = ArrayList<File>()

            // The scan and the duration reads run on IO; the found files join the list on the
            // main thread.
            lifecycleScope.launch {
                // Entities are gathered into a local list on IO and added to mediaEntities only
                // back on the main thread.
                val found = ArrayList<MediaEntity>()
                withContext(Dispatchers.IO) {
                    // 递归收集目录下所有匹配文件
                    val externalStorage = Environment.getExternalStorageDirectory()
                    collectAudioFiles(validExtensions, foundFiles, externalStorage)

                    if (foundFiles.isNotEmpty()) {
                        // 添加到媒体实体列表
                        foundFiles.forEach { file ->
                            val mediaEntity = MediaEntity(
                                dir = file.parent?:"",
                                type = MediaEntityType.AUDIO.value,
                                mediaId = 0L,
                                originalUri = Uri.fromFile(file).toString(),
                                previewUri = "",
                                fileName = file.name,
                                duration = 0,
                                fileSize = file.length().toInt(),
                                bucket = file.parentFile?.name ?: "录音",
                                dateAdded = file.lastModified(),
                                mimeType = when (file.extension.lowercase(Locale.getDefault())) {
                                    "mp3" -> "audio/mpeg"
                                    "wav" -> "audio/wav"
                                    "aac" -> "audio/aac"
                                    "m4a" -> "audio/x-m4a"
                                    "amr" -> "audio/amr"
                                    else -> "audio/*"
                                },
                                filePath = file.absolutePath,
                                directoryPath = ""
                            )

                            // 获取音频时长（如果可能）
                            if (mediaEntity.type == MediaEntityType.AUDIO.value &&
                                mediaEntity.originalUri.startsWith("file://")
                            ) {
                                val retriever = MediaMetadataRetriever()
                                try {
                                    retriever.setDataSource(
                                        this@FEIXIANGMediaPreviewActivity,
                                        Uri.parse(mediaEntity.originalUri)
                                    )
                                    // The duration metadata is a millisecond count in text. An
                                    // unparsable or missing value gives 0, and an exception is
                                    // logged while leaving 0. The retriever is released in every
                                    // case.
                                    mediaEntity.duration = retriever.extractMetadata(
                                        MediaMetadataRetriever.METADATA_KEY_DURATION
                                    )?.toIntOrNull() ?: 0
                                } catch (e: Exception) {
                                    Log.d("DEBUG_SLOT","Error getting duration for ${file.absolutePath}: ${e.message}")
                                } finally {
                                    retriever.release()
                                }
                            }
                            found.add(mediaEntity)
                        }
                    }
                }
                // When the scan finds nothing, the list stays empty and the import area stays
                // disabled.
                if (found.isNotEmpty()) {
                    mediaEntities.addAll(found)
                    // 更新列表并刷新适配器
                    setImportEnabled(mediaEntities)
                    mediaAdapter.submitList(mediaEntities)
                }
            }
        }
        // 直接更新和刷新列表
        setImportEnabled(mediaEntities)
        mediaAdapter.submitList(mediaEntities)
    }

    /**
     * Every branch creates the private directory named by destinationName. Each selected entity
     * across all of mediaEntities, not just the filtered view, is stamped with that name before
     * the transfer.
     */
    fun moveSelectedFiles(isToPicture: Boolean) {
        val picturesDir = if (destinationName == "film_privacy"){
            Uri.fromFile(FileUtils.createPrivateDir("film_privacy"))
        } else {
            if(destinationName == "gallery_privacy"){
                Uri.fromFile(FileUtils.createPrivateDir("gallery_privacy"))
            }else {
                Uri.fromFile(FileUtils.createPrivateDir(destinationName))
            }
        }
        val sourceFiles = mediaEntities.filter { it.select }
        sourceFiles.forEach {
            it.directoryPath = destinationName
        }
        if (isToPicture) {
            // isToPicture is passed inverted as the last argument (true moves, deleting the
            // originals). MediaCallback(this, 2) reports, sets RESULT_OK and finishes the screen.
            fileMoverViewModel.fileMover.transferFiles(sourceFiles, picturesDir, MediaCallback(this, 2), false)
        } else {
            fileMoverViewModel.fileMover.transferFiles(sourceFiles, picturesDir, MediaCallback(this, 2), true)
        }
    }
}
