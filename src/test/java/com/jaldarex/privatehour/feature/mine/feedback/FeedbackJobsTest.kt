/*
 * Drives the feedback feature end to end under Robolectric against the shared BackendServer. Each
 * test builds the real repository, view models or activity, triggers an action, then pumps the
 * main looper with awaitValue until LiveData or a view shows the expected state. setUp must run in
 * order: the server starts, MMKV and AppContextHolder are initialised before any repository or
 * settings call, the COS service gets a fresh temporary directory, and PictureProvider gets its
 * directory before it is registered so that picture URIs resolve to real files. What arrived is
 * read back through server.forms() or queryMessageByIssueType.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.FeedbackEvidenceItemBean
import com.jaldarex.privatehour.bean.FeedbackProblemType
import com.jaldarex.privatehour.bean.Message
import com.jaldarex.privatehour.bean.ParamFeedbackForm
import com.jaldarex.privatehour.bean.ParamQueryMessageByIssueType
import com.jaldarex.privatehour.repo.FeedbackRepository
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.FeedbackUploader
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.mmkv.MMKV
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The feedback jobs against the backend stand-in and the COS stand-in: intro to history, the
 * new-message dot, the form submit with its picture upload and its validation, and the session.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {
    private lateinit var server: BackendServer
    /**
     * A getter, so each use reads the current Robolectric application rather than one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.startShared()
        MMKV.initialize(app)
        AppContextHolder.init(app)
        // The directory property is set before the CosXmlService below is created, giving each run
        // its own empty upload directory.
        System.setProperty(CosXmlService.DIR_PROPERTY, Files.createTempDirectory("cos").toString())
        FeedbackUploader.cosXmlService = CosXmlService(app, CosXmlServiceConfig.Builder().setRegion("local").builder())
        // The directory is assigned before the provider is registered, because query and openFile
        // resolve every URI against it and the lateinit field throws if unset.
        PictureProvider.dir = Files.createTempDirectory("pictures").toFile()
        Robolectric.setupContentProvider(PictureProvider::class.java, PictureProvider.AUTHORITY)
    }

    /** Runs main-thread work until get gives a value or the time is up. */
    private fun <T> awaitValue(timeoutMs: Long = 30_000, get: () -> T?): T? {
        // Each round idles the main looper so posted LiveData updates land, then reads get; null
        // means keep waiting, so a caller that expects false must map it to null with takeIf.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            // The pause gives background coroutines and the server time to answer between rounds.
            Thread.sleep(50)
        }
        // On timeout the caller gets null, which its assertion then reports as a mismatch.
        return null
    }

    private fun picture(name: String): Uri {
        // Writes 64 bytes, 0 to 63, so the provider reports a non-zero size and an upload has
        // content.
        File(PictureProvider.dir, name).writeBytes(ByteArray(64) { it.toByte() })
        // The last path segment is the file name, which PictureProvider uses to find the file.
        return Uri.parse("content://${PictureProvider.AUTHORITY}/$name")
    }

    /**
     * Seeds one feedback of the given type through the repository and blocks until the server has
     * it, so history and session tests have a record to show.
     */
    private fun submitOnServer(type: FeedbackProblemType) = runBlocking {
        FeedbackRepository().submitFeedback(
            ParamFeedbackForm("13812345678", "Li", "cannot open a folder", type.id, "", emptyList())
        )
    }

    @Test
    fun introLeadsToTheHistoryOfTheUsersFeedback() {
        submitOnServer(FeedbackProblemType.FUNCTION)
        // has_feedback is false, so the activity opens as for a user without earlier feedback; the
        // tvGiveOut click must still reach the record list.
        val intent = Intent(app, FEIXIANGFeedbackActivity::class.java).putExtra("has_feedback", false)
        val activity = Robolectric.buildActivity(FEIXIANGFeedbackActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.tvGiveOut)!!.performClick()

        // Waits until rlRecord exists and its adapter has rows; one seeded submission must give
        // exactly one row.
        val list = awaitValue {
            activity.findViewById<RecyclerView>(R.id.rlRecord)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertEquals(1, list?.adapter?.itemCount)
    }

    @Test
    fun historyShowsTheDotForAReplyNewerThanTheLastRead() {
        submitOnServer(FeedbackProblemType.FUNCTION)
        // A last-read marker for FUNCTION with time 0, so any reply on the server is newer and
        // hasNewMsg turns true; the key joins new_message with the enum name.
        MmkvSettings.putString(
            "new_messageFUNCTION", Gson().toJson(NewMessageChecker(FeedbackProblemType.FUNCTION, 0L))
        )
        val history = FEIXIANGFeedbackHistoryViewModel(FeedbackRepository())
        history.fetchFeedbackHistory()
        assertEquals(true, awaitValue { history.history.value?.firstOrNull()?.hasNewMsg?.takeIf { it } })

        // Reading the session marks its newest message as read: the dot goes.
        val session = FEIXIANGFeedbackSessionViewModel(FeedbackRepository())
        session.fetchMessage(FeedbackProblemType.FUNCTION)
        awaitValue { session.messages.value }
        // The current list is kept so the refetch is detected by a change of reference, since the
        // new list may be equal in content.
        val before = history.history.value
        history.fetchFeedbackHistory()
        awaitValue { history.history.value?.takeIf { it !== before } }
        // A short wait that is meant to run out: it returns early only if the dot reappears, and
        // the next assertion expects false.
        awaitValue(timeoutMs = 2_000) { history.history.value?.first()?.hasNewMsg?.takeIf { it } }
        assertEquals(false, history.history.value?.first()?.hasNewMsg)
    }

    @Test
    fun formSubmitUploadsThePicturesAndSendsTheirUrls() {
        val form = FEIXIANGFeedbackFormViewModel(FeedbackRepository())
        // Two provider URIs become image evidence items that submit must upload.
        form.refreshEvidenceListView(
            listOf(picture("a.png"), picture("b.png")).map {
                FeedbackEvidenceItemBean(it, FeedbackEvidenceItemBean.EvidenceType.IMAGE)
            }
        )
        form.updateForm(
            problemType = FeedbackProblemType.FUNCTION,
            problemDescription = "the folder does not open",
            contactName = "Li",
            contactEmail = "13812345678"
        )
        form.submit(1)

        // Success is reported as the FeedbackSubmitted singleton on eventsView.
        assertEquals(FeedbackSubmitted.INSTANCE, awaitValue { form.eventsView.value as? FeedbackSubmitted })
        val sent = server.forms().single()
        val urls = sent.getAsJsonArray("pic_url").map { it.asString }
        assertEquals(2, urls.size)
        // Each URL must start with the server's base URL plus cos/, showing the pictures were
        // uploaded rather than sent as content URIs.
        urls.forEach { assertTrue(it, it.startsWith(System.getProperty(BackendServer.BASE_URL_PROPERTY) + "cos/")) }
        assertEquals("Li", sent.get("contact_name").asString)
        // A successful submit also stores has_feedback in settings.
        assertTrue(MmkvSettings.getBoolean("has_feedback", false))
    }

    @Test
    fun formWithoutDescriptionIsRefused() {
        val form = FEIXIANGFeedbackFormViewModel(FeedbackRepository())
        // Only the type is set, so the description stays empty.
        form.updateForm(problemType = FeedbackProblemType.FUNCTION)
        form.submit(1)

        // eventsView is read without idling the looper, so the refusal must be set synchronously;
        // the cast fails if no FailedState is there.
        assertEquals("请输入问题描述！", (form.eventsView.value as FailedState).message)
        assertTrue(server.forms().isEmpty())
    }

    @Test
    fun sessionSendsTextAndPicture() {
        submitOnServer(FeedbackProblemType.FUNCTION)
        val session = FEIXIANGFeedbackSessionViewModel(FeedbackRepository())
        session.fetchMessage(FeedbackProblemType.FUNCTION)
        // Counts the messages the seeded feedback already produced, so later checks count only the
        // new ones.
        val loaded = awaitValue { session.messages.value?.takeIf { it.isNotEmpty() } }!!.size

        session.addTextMessage(Message(1, "still broken", null, System.currentTimeMillis()), FeedbackProblemType.FUNCTION)
        awaitValue { session.messages.value?.takeIf { it.size == loaded + 1 } }
        // The picture is added only after the text is shown, so the two appear in a known order.
        session.addPicMessage(picture("c.png"), FeedbackProblemType.FUNCTION)
        val shown = awaitValue { session.messages.value?.takeIf { it.size == loaded + 2 } }!!

        assertEquals("still broken", shown[loaded].content)
        assertTrue(shown[loaded + 1].imageUrl!!.contains("/cos/"))
        val onServer = runBlocking {
            FeedbackRepository().queryMessageByIssueType(ParamQueryMessageByIssueType(FeedbackProblemType.FUNCTION.id))
        }
        // The server holds both new messages, and its last one carries the same uploaded URL the
        // screen shows.
        assertEquals(loaded + 2, onServer.size)
        assertEquals(shown[loaded + 1].imageUrl, onServer.last().imageUrl)
    }

    @Test
    fun twoMessagesAddedOneRightAfterTheOtherBothStay() {
        val session = FEIXIANGFeedbackSessionViewModel(FeedbackRepository())
        // Both actions run back to back with no idling between them; once the looper runs, both
        // messages must remain, in order.
        FeedbackSubmitAction(session, Message(1, "one", null, 1L), 2).invoke()
        FeedbackSubmitAction(session, Message(1, "two", null, 2L), 2).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("one", "two"), session.messages.value!!.map { it.content })
    }

    /** Serves picture files as content URIs with a name, a size and an image type. */
    class PictureProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<out String>?, selection: String?,
            selectionArgs: Array<out String>?, sortOrder: String?
        ): Cursor {
            // The file is found by the URI's last segment; the row gives its display name and byte
            // length under the OpenableColumns names.
            val file = File(dir, uri.lastPathSegment!!)
            return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                addRow(arrayOf<Any>(file.name, file.length()))
            }
        }

        /**
         * Every URI reports PNG, so each picture is treated as an image.
         */
        override fun getType(uri: Uri) = "image/png"

        /**
         * Opened read-only; the bytes come straight from the file written by picture().
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)

        /**
         * Writes are not supported: insert returns null, delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            const val AUTHORITY = "com.jaldarex.privatehour.test.pictures"
            /**
             * Assigned in setUp before the provider is registered.
             */
            lateinit var dir: File
        }
    }
}
