/*
 * Starts the shared backend server and opens the private video list. It then polls the rows on
 * screen until their names change, three times over. The first poll checks the three sample
 * videos. The second runs after the server's list is replaced and the refresh button is pressed.
 * The third runs after a row opens a video and RESULT_OK is fed back. setVideos is always called
 * before the reload, so the new names can only appear through a fresh fetch.
 */
package com.jaldarex.privatehour.feature.home

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.utils.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The private video list shows what the backend serves and shows the new list after a change. */
@RunWith(RobolectricTestRunner::class)
class PrivateVideoListTest {

    /**
     * One video as JSON, with the field spellings the backend serves and a URL relative to the
     * server.
     */
    private fun video(id: Int, name: String) =
        """{"id": $id, "vedioName": "$name", "vedioInfo": "", "vedioUrl": "videos/clip.mp4"}"""

    @Test
    fun showsTheServersVideosAndTheNewListAfterAChange() {
        val server = BackendServer.startShared()
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val videos = Robolectric.buildActivity(FEIXIANGPrivateVideoActivity::class.java).setup().get()
        // The names on the rows on screen, once they differ from the given ones (20 s at most).
        fun shownOnceNot(old: List<String>): List<String> {
            // The loop returns as soon as the names differ from old. After 20 s it returns
            // whatever is shown, so a missed reload fails the assertEquals that follows instead of
            // hanging. For example, shownOnceNot(emptyList()) returns the first non-empty list.
            val end = System.currentTimeMillis() + 20_000
            var shown = old
            while (shown == old && System.currentTimeMillis() < end) {
                // Sleeping between idles gives the loading thread real time to finish and post its
                // result to the main looper.
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                val list = videos.binding.recyclerView
                // Only children currently attached to the RecyclerView are read, so rows scrolled
                // out of view would not be counted.
                shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameAmateurTv)!!.text.toString() }
            }
            return shown
        }
        val first = shownOnceNot(emptyList())
        assertEquals(listOf("Sample one", "Sample two", "Sample three"), first)

        // The refresh button reloads.
        server.setVideos("[${video(7, "Added one")}, ${video(1, "Sample one")}]")
        videos.binding.unlockTv.performClick()
        val second = shownOnceNot(first)
        assertEquals(listOf("Added one", "Sample one"), second)

        // Coming back from a video reloads too.
        server.setVideos("[${video(8, "Only one left")}]")
        // Row 0 is opened for a result, and receiveResult then feeds RESULT_OK back to the list as
        // if the video screen had closed.
        videos.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(videos).nextStartedActivityForResult
        shadowOf(videos).receiveResult(opened.intent, Activity.RESULT_OK, null)
        assertEquals(listOf("Only one left"), shownOnceNot(second))
    }
}
