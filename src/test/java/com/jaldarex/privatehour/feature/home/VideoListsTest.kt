package com.jaldarex.privatehour.feature.home

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import backend.BackendServer
import com.google.gson.Gson
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.HotVideoInfo
import com.jaldarex.privatehour.feature.home.amateur.FEIXIANGVideoListActivity
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoDetailActivity
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoListActivity
import com.jaldarex.privatehour.utils.AppContextHolder
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import videodata.VideoListFactory

/** Hot video grid and detail (play, save, copyright), amateur list and private videos. */
@RunWith(RobolectricTestRunner::class)
class VideoListsTest {
    /**
     * Assigned in setUp so each test can replace the served video list before opening a screen.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.startShared()
        MMKV.initialize(app)
        AppContextHolder.init(app)
    }

    /** Runs main-thread work until get gives a value or the time is up. */
    private fun <T> awaitValue(timeoutMs: Long = 20_000, get: () -> T?): T? {
        // Returns the first non-null result of get(). After timeoutMs it returns null, which the
        // caller's assertEquals then reports. A get built with takeIf, for example, stays null
        // until the expected toast text appears.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Searches the activity's own view tree, so a dialog added to that tree is found while open
     * and gives null once removed.
     */
    private fun Activity.windowView(id: Int): View? = window.decorView.findViewById(id)

    /**
     * When list is null, RM_VIDEO_LIST is left out and the detail screen fills its list on its
     * own.
     */
    private fun detailOf(selected: HotVideoInfo, list: List<HotVideoInfo>?) = Robolectric.buildActivity(
        FEIXIANGHotVideoDetailActivity::class.java,
        Intent(app, FEIXIANGHotVideoDetailActivity::class.java)
            .putExtra("KEY_HOT_VIDEO_INFO", Gson().toJson(selected))
            .apply { if (list != null) putExtra("RM_VIDEO_LIST", Gson().toJson(list)) }
    ).setup().get()

    @Test
    fun theGridShowsTheCatalogueAndATapOpensTheDetailPagerOnIt() {
        val grid = Robolectric.buildActivity(
            FEIXIANGHotVideoListActivity::class.java,
            Intent(app, FEIXIANGHotVideoListActivity::class.java).putExtra("video_type", 1)
        ).setup().get()
        // For video_type 1 the grid holds ids 3 and 4, in that order.
        assertEquals(listOf(3, 4), grid.adapter.items.map { it.id })

        // Only the readiness flag is set here, and no image is loaded, before row 1 is clicked.
        grid.adapter.items[1].isCoverImageReady = true
        grid.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(grid).nextStartedActivity
        assertEquals(FEIXIANGHotVideoDetailActivity::class.java.name, next.component!!.className)
        val selected = Gson().fromJson(next.getStringExtra("KEY_HOT_VIDEO_INFO"), HotVideoInfo::class.java)
        assertEquals(4, selected.id)

        val detail = detailOf(selected, null)
        // With no list extra the detail holds ids 1 and 4 and opens on page 1, where id 4, the
        // selected video, sits.
        assertEquals(listOf(1, 4), detail.videoList.map { it.id })
        assertEquals(1, detail.binding.viewPager.currentItem)
        assertEquals(selected.title, detail.binding.titleTv.text.toString())

        // Paging without smooth scroll and then idling updates currentPosition and the title to
        // page 0.
        detail.binding.viewPager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, detail.currentPosition)
        assertEquals(detail.videoList[0].title, detail.binding.titleTv.text.toString())
    }

    @Test
    fun saveWritesTheVideoServedHereToTheGallery() {
        // The expected bytes come from the directory in the backend.data property, defaulting to
        // stubs/data/backend, which is the file the server serves.
        val bytes = java.io.File(System.getProperty("backend.data", "stubs/data/backend"), "videos/clip.mp4").readBytes()
        val info = VideoListFactory.getVideoList(1).first()
        // The catalogue URL is the server's base URL followed by the relative path, so the
        // download hits this server.
        assertEquals(server.baseUrl() + "videos/clip.mp4", info.videoUrl)
        // With write permission already granted, the click goes straight to downloading and skips
        // the explainer.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = detailOf(info, null)

        detail.binding.downloadIv.performClick()

        // The success toast appears only after the download finishes, so the test waits for that
        // exact text.
        assertEquals("保存成功", awaitValue { ShadowToast.getTextOfLatestToast()?.takeIf { it == "保存成功" } })
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE)
        // Exactly one video row must exist, and its id and MIME type are read so the stored bytes
        // can be compared with the source.
        val (id, mime) = app.contentResolver.query(videos, columns, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            it.getLong(0) to it.getString(1)
        }
        assertEquals("video/mp4", mime)
        val saved = app.contentResolver.openInputStream(ContentUris.withAppendedId(videos, id))!!.use { it.readBytes() }
        assertArrayEquals(bytes, saved)
    }

    @Test
    fun withoutTheStoragePermissionTheExplainerShowsFirstAndAsksForIt() {
        val info = HotVideoInfo(9, "clip", "one clip", "http://127.0.0.1:1/videos/clip.mp4", "", true)
        val detail = detailOf(info, listOf(info))
        detail.binding.downloadIv.performClick()

        // Without the permission the explainer is shown first. Submitting it removes the explainer
        // and then requests WRITE_EXTERNAL_STORAGE.
        assertNotNull(detail.windowView(R.id.requestPermissionHintTv))
        detail.windowView(R.id.submitTv)!!.performClick()
        assertNull(detail.windowView(R.id.requestPermissionHintTv))
        assertTrue(shadowOf(detail).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    @Test
    fun theCopyrightDialogOpensAndCloses() {
        val info = HotVideoInfo(9, "clip", "one clip", "http://127.0.0.1:1/videos/clip.mp4", "", true)
        val detail = detailOf(info, listOf(info))
        detail.binding.copyrightTv.performClick()

        // The dialog text includes the video's title, "clip".
        val text = detail.windowView(R.id.desTv) as android.widget.TextView
        assertTrue(text.text.contains("clip"))
        detail.windowView(R.id.submitTv)!!.performClick()
        assertNull(detail.windowView(R.id.desTv))
    }

    @Test
    fun theAmateurListShowsTheServersVideosAndOpensTheDetailPager() {
        val list = Robolectric.buildActivity(FEIXIANGVideoListActivity::class.java).setup().get()
        val adapter = list.binding.recyclerView.adapter as com.jaldarex.privatehour.adapter.FEIXIANGVideoListAdapter
        // The adapter fills asynchronously; the wait ends at the first non-zero size, which must
        // be the server's 3.
        assertEquals(3, awaitValue { adapter.items.size.takeIf { it > 0 } })

        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(FEIXIANGHotVideoDetailActivity::class.java.name, next.component!!.className)
        // The list extra is decoded with VideoListTypeToken because Gson needs the generic List
        // type. It must carry the adapter's ids in the same order.
        val all = Gson().fromJson<List<HotVideoInfo>>(
            next.getStringExtra("RM_VIDEO_LIST"),
            com.jaldarex.privatehour.feature.home.hot_video.VideoListTypeToken().type
        )
        assertEquals(adapter.items.map { it.id }, all.map { it.id })
    }

    @Test
    fun anEmptyAmateurListShowsTheToast() {
        // An empty JSON array is served, so the list loads with no videos.
        server.setVideos("[]")
        val list = Robolectric.buildActivity(FEIXIANGVideoListActivity::class.java).setup().get()

        val emptyToast = "\u89c6\u9891\u4e3a\u7a7a" // the list screen's own text, as it writes it
        // The exact toast is awaited, and the adapter must be left with no items.
        assertEquals(emptyToast, awaitValue { ShadowToast.getTextOfLatestToast()?.takeIf { it == emptyToast } })
        assertEquals(0, list.binding.recyclerView.adapter!!.itemCount)
    }
}
