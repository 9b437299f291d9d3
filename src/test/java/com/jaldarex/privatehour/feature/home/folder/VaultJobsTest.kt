/*
 * Exercises the vault screens under Robolectric. FEIXIANGMediaFoldersFragment handles folder
 * creation and navigation, exporting, renaming, moving out and free-limit gating.
 * FEIXIANGMediaPreviewActivity handles importing pictures from a FakeMediaStore provider, listing
 * documents and running preview players. Further tests cover MediaRepository's folder rename, the
 * document, picture, audio and video viewers, and AutoFitTextHelper's paging. Vault files live
 * under filesDir in a folder named by the media type, such as film_privacy, gallery_privacy or
 * audio_privacy. store writes both the file and its MediaEntity row, because the folder screen
 * lists only what the database holds. Work runs on IO coroutines, so tests call settle before
 * asserting, and reach dialogs through topWindow, the newest child of the decor view.
 */
package com.jaldarex.privatehour.feature.home.folder

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.callback.DeferredCallRunnable
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.MediaEntityType
import com.jaldarex.privatehour.databinding.ActivityMediaPreviewBinding
import com.jaldarex.privatehour.databinding.FragmentMediaFoldersBinding
import com.jaldarex.privatehour.utils.AutoFitTextHelper
import com.jaldarex.privatehour.utils.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class VaultJobsTest {

    /** Lets the IO coroutines finish and their main-thread callbacks run. */
    private fun settle() {
        // Forty rounds of 25 ms give the IO work about one second of real time. Each round drains
        // the main looper so callbacks posted by finished work run. Work that takes longer is
        // still pending when the test asserts.
        repeat(40) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The folders fragment is the first child of the nav host found in
     * nav_video_folders_fragment_container. The cast fails if another fragment comes first.
     */
    private fun openFolders(type: String): Pair<FEIXIANGMediaFoldersActivity, FEIXIANGMediaFoldersFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FEIXIANGMediaFoldersActivity::class.java)
            .putExtra("media_type", type)
        // The settle after setup lets the first database load reach the adapter before callers
        // read folderAdapter.
        val activity = Robolectric.buildActivity(FEIXIANGMediaFoldersActivity::class.java, intent).setup().get()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_video_folders_fragment_container)!!
        return activity to host.childFragmentManager.fragments.first() as FEIXIANGMediaFoldersFragment
    }

    /** The newest EasyWindow layer on the activity. */
    private fun topWindow(activity: Activity): View =
        (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    private fun createFolder(activity: Activity, fragment: FEIXIANGMediaFoldersFragment, name: String) {
        (fragment.binding as FragmentMediaFoldersBinding).addFoldersIv.performClick()
        // The dialog is taken right after the click, while it is the newest layer. A later layer
        // would make the lookups below fail.
        val window = topWindow(activity)
        window.findViewById<EditText>(R.id.inputEt)!!.setText(name)
        window.findViewById<View>(R.id.submitTv)!!.performClick()
        settle()
        // A refused name leaves the dialog open: close it.
        if (window.parent != null) window.findViewById<View>(R.id.cancelTv)!!.performClick()
    }

    /** Lays the list out and clicks a row (or one of its children) as a finger would. */
    private fun click(list: RecyclerView, position: Int, childId: Int? = null) {
        // A RecyclerView creates holders only after measure and layout. Both are run at 1080x1920
        // so that the requested position has a holder; otherwise findViewHolderForAdapterPosition
        // gives null and the !! throws.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == null) row else row.findViewById<View>(childId)!!).performClick()
        // The idle runs whatever the click posted, such as opening a folder or a preview.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Keeps only rows of folder type, so files in the same list are ignored.
     */
    private fun folderNames(fragment: FEIXIANGMediaFoldersFragment) =
        fragment.folderAdapter.items.filter { it.type == MediaEntityType.FOLDER.value }.map { it.name }

    @Test
    fun createFolderThenOpenItAndGoBackInLayers() {
        val (activity, fragment) = openFolders("film_privacy")
        val binding = fragment.binding as FragmentMediaFoldersBinding
        // For film_privacy the title is privacy_film.
        assertEquals(activity.getString(R.string.privacy_film), binding.titleTv.text.toString())

        // An eight-character name and a blank name are both refused, each with its own toast, and
        // the dialog is then cancelled by createFolder.
        createFolder(activity, fragment, "12345678")
        assertEquals("文件夹名不能超过7个字符", ShadowToast.getTextOfLatestToast())
        createFolder(activity, fragment, "   ")
        assertEquals("请输入合法文件夹名", ShadowToast.getTextOfLatestToast())
        createFolder(activity, fragment, "Trips")
        assertEquals(listOf("Trips"), folderNames(fragment))
        // A second folder with the same name is refused with folder_already_exists, and the list
        // still holds one folder.
        createFolder(activity, fragment, "Trips")
        assertEquals(activity.getString(R.string.folder_already_exists), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Trips"), folderNames(fragment))

        // Opening the folder lists only its own entries (none yet).
        click(binding.rvMediaFolders, 0)
        settle()
        // destName switches to the opened folder, which has no entries yet.
        assertEquals("Trips", fragment.destName)
        assertEquals(0, fragment.folderAdapter.items.size)

        // Back leaves the folder first, then the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from inside a folder returns to the folder list, so the screen is still open here.
        settle()
        assertEquals(listOf("Trips"), folderNames(fragment))
        activity.onBackPressedDispatcher.onBackPressed()
        // Only the second back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun importCopiesTheSelectedPicturesIntoTheVaultAndKeepsTheOriginals() {
        // Registered under the "media" authority that MediaStore URIs use, so the picker's queries
        // reach FakeMediaStore.
        val media = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        FakeMediaStore.ids.forEach { id ->
            val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
            // Each picture streams 5000 bytes, all equal to its id, which matches the SIZE column
            // the provider reports.
            shadowOf(resolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(ByteArray(5000) { id.toByte() }) }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), FEIXIANGMediaPreviewActivity::class.java)
            .putExtra("Dest_Name", "gallery_privacy").putExtra("size", 0).putExtra("media_type", "gallery_privacy")
        val picker = Robolectric.buildActivity(FEIXIANGMediaPreviewActivity::class.java, intent).setup().get()
        // The two rows come from FakeMediaStore.ids.
        assertEquals(2, picker.mediaAdapter.items.size)

        val binding = picker.binding as ActivityMediaPreviewBinding
        // Selection goes through each row's selectIv child; clicking the row itself would open the
        // preview instead.
        click(binding.mediaRv, 0, R.id.selectIv)
        click(binding.mediaRv, 1, R.id.selectIv)
        assertEquals(2, picker.selectedCount)
        binding.importLay.performClick()
        val dialog = topWindow(picker)
        // The confirmation dialog states the count, 2, before anything is copied.
        assertTrue(dialog.findViewById<TextView>(R.id.fileDesTv)!!.text.contains("2"))
        dialog.findViewById<View>(R.id.submitTv)!!.performClick()
        settle()

        // The picker reports RESULT_OK and finishes. deleted staying 0 shows that no delete
        // reached the provider, so the originals are kept.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
        assertEquals(0, media.deleted)
        val vault = File(RuntimeEnvironment.getApplication().filesDir, "gallery_privacy")
        // The copies are named by DISPLAY_NAME, and each holds the full 5000 bytes read from its
        // stream.
        assertEquals(setOf("a.jpg", "b.jpg"), vault.list()!!.toSet())
        assertEquals(5000L, File(vault, "a.jpg").length())

        // Reopening the folder lists both files, so the import also wrote their database rows.
        val (_, fragment) = openFolders("gallery_privacy")
        assertEquals(setOf("a.jpg", "b.jpg"), fragment.folderAdapter.items.map { it.name }.toSet())
    }

    @Test
    fun exportMovesTheSelectedFileOutOfTheVault() {
        val vault = File(RuntimeEnvironment.getApplication().filesDir, "film_privacy").apply { mkdirs() }
        val file = File(vault, "clip.mp4").apply { writeBytes(ByteArray(10)) }
        // The row is inserted on Dispatchers.IO, and runBlocking holds the test until the insert
        // is done.
        runBlocking(Dispatchers.IO) {
            MediaRepository.database.insert(MediaEntity().apply {
                type = MediaEntityType.VIDEO.value; name = "clip.mp4"; directoryPath = "film_privacy"
                destinationUri = Uri.fromFile(file).toString()
            })
        }
        val (activity, fragment) = openFolders("film_privacy")
        val binding = fragment.binding as FragmentMediaFoldersBinding
        // The row is looked up by name rather than by a fixed position, since the list order comes
        // from the screen.
        val position = fragment.folderAdapter.items.indexOfFirst { it.name == "clip.mp4" }

        click(binding.rvMediaFolders, position, R.id.selectIv)
        // Selecting a file brings up the action menu.
        assertEquals(View.VISIBLE, binding.menuLay.visibility)
        binding.outputTv.performClick()
        // Export asks for confirmation; the file moves only after submit.
        topWindow(activity).findViewById<View>(R.id.submitTv)!!.performClick()
        settle()

        // The file leaves the vault directory, the adapter and the database alike.
        assertFalse(file.exists())
        assertFalse(fragment.folderAdapter.items.any { it.name == "clip.mp4" })
        assertFalse(runBlocking(Dispatchers.IO) { MediaRepository.getMediaRecordsByType(MediaEntityType.VIDEO.value) }.any { it.name == "clip.mp4" })
    }

    private fun storeFilm(name: String) = store("film_privacy", MediaEntityType.VIDEO.value, name, ByteArray(10))

    /**
     * Writes bytes to filesDir/dir/name and records a MediaEntity of mediaType in folder dir whose
     * destinationUri is the file's URI. It returns the file so tests can check whether it still
     * exists.
     */
    private fun store(dir: String, mediaType: Int, name: String, bytes: ByteArray): File {
        val vault = File(RuntimeEnvironment.getApplication().filesDir, dir).apply { mkdirs() }
        val file = File(vault, name).apply { writeBytes(bytes) }
        runBlocking(Dispatchers.IO) {
            MediaRepository.database.insert(MediaEntity().apply {
                type = mediaType; this.name = name; directoryPath = dir
                destinationUri = Uri.fromFile(file).toString()
            })
        }
        return file
    }

    @Test
    fun selectAllThenRenameTheOneSelectedFile() {
        val file = storeFilm("take1.mp4")
        val (activity, fragment) = openFolders("film_privacy")
        val binding = fragment.binding as FragmentMediaFoldersBinding
        val position = fragment.folderAdapter.items.indexOfFirst { it.name == "take1.mp4" }

        // One file is selected, then addFoldersIv selects every row and a second click clears them
        // all.
        click(binding.rvMediaFolders, position, R.id.selectIv)
        binding.addFoldersIv.performClick()
        assertTrue(fragment.folderAdapter.items.all { it.select })
        binding.addFoldersIv.performClick()
        assertFalse(fragment.folderAdapter.items.any { it.select })

        click(binding.rvMediaFolders, position, R.id.selectIv)
        // With one file selected, beDeleteIv opens the rename dialog. The dialog is prefilled with
        // the name without its extension, take1.
        binding.beDeleteIv.performClick()
        val dialog = topWindow(activity)
        assertEquals("take1", dialog.findViewById<EditText>(R.id.inputEt)!!.text.toString())
        dialog.findViewById<EditText>(R.id.inputEt)!!.setText("final")
        dialog.findViewById<View>(R.id.submitTv)!!.performClick()
        settle()

        // The extension is kept: "final" becomes final.mp4, and the old file no longer exists.
        assertFalse(file.exists())
        assertTrue(File(file.parentFile, "final.mp4").exists())
        assertTrue(fragment.folderAdapter.items.any { it.name == "final.mp4" })
    }

    @Test
    fun pastTheFreeLimitTheImportButtonOpensTheVipPage() {
        // Ten films are stored before the screen opens, and countMediaFiles must see at least
        // those ten.
        repeat(10) { storeFilm("clip$it.mp4") }
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val (activity, fragment) = openFolders("film_privacy")
        assertTrue(fragment.countMediaFiles() >= 10)

        (fragment.binding as FragmentMediaFoldersBinding).addFileIv.performClick()

        // The page may be started with or without a result request, so both are checked. Something
        // must have started, and it must not be the import picker.
        val next = shadowOf(activity).nextStartedActivityForResult?.intent ?: shadowOf(activity).nextStartedActivity
        assertNotNull(next)
        assertFalse(next!!.component!!.className == FEIXIANGMediaPreviewActivity::class.java.name)
    }

    @Test
    fun renamingAnAudioFolderLeavesPictureRowsAlone() = runBlocking(Dispatchers.IO) {
        val db = MediaRepository.database
        db.insert(MediaEntity().apply { type = MediaEntityType.IMAGE.value; name = "p.jpg"; directoryPath = "Songs" })
        db.insert(MediaEntity().apply { type = MediaEntityType.AUDIO.value; name = "s.mp3"; directoryPath = "Songs" })

        // The rename is for audio_privacy, so only the audio row moves to Tunes and the image row
        // in Songs stays where it is.
        MediaRepository.renameFolderInDatabase("Songs", "Tunes", "audio_privacy")

        assertEquals(listOf("s.mp3"), db.queryByFolder("Tunes", MediaEntityType.AUDIO.value).map { it.name })
        assertEquals(listOf("p.jpg"), db.queryByFolder("Songs", MediaEntityType.IMAGE.value).map { it.name })
    }

    @Test
    fun openingADocumentShowsItsText() {
        val txt = File(RuntimeEnvironment.getApplication().filesDir, "note.txt").apply { writeText("hello vault") }
        val intent = Intent(RuntimeEnvironment.getApplication(), FEIXIANGWebViewActivity::class.java)
            .putExtra("pdf_uri", Uri.fromFile(txt).toString()).putExtra("type", MediaEntityType.TXT.value)
        val page = Robolectric.buildActivity(FEIXIANGWebViewActivity::class.java, intent).setup().get()
        // A TXT entry is read as plain text into contentTv.
        assertEquals("hello vault", page.binding.contentTv.text.toString())
    }

    @Test
    fun openingAFilmStartsThePlayer() {
        // Ten bytes are enough because the test checks only that a player is attached to the view.
        val clip = File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4").apply { writeBytes(ByteArray(10)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), FEIXIANGPlayerActivity::class.java)
            .putExtra("video_uri", Uri.fromFile(clip).toString()).putExtra("type", MediaEntityType.VIDEO.value)
        val player = Robolectric.buildActivity(FEIXIANGPlayerActivity::class.java, intent).setup().get()
        assertNotNull(player.binding.playerView.player)
    }

    @Test
    fun moveOutButtonMovesTheSelectedFileToThePublicFolder() {
        val file = storeFilm("trip.mp4")
        val (_, fragment) = openFolders("film_privacy")
        val binding = fragment.binding as FragmentMediaFoldersBinding

        click(binding.rvMediaFolders, fragment.folderAdapter.items.indexOfFirst { it.name == "trip.mp4" }, R.id.selectIv)
        // Once a file is selected, beShareIv reads as the move-out action.
        assertEquals("移出", binding.beShareIv.text.toString())
        binding.beShareIv.performClick()
        settle()

        assertFalse(file.exists())
        // The file leaves the vault for the public Movies directory, its row disappears, and the
        // menu is hidden as INVISIBLE.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "trip.mp4").exists())
        assertFalse(fragment.folderAdapter.items.any { it.name == "trip.mp4" })
        assertEquals(View.INVISIBLE, binding.menuLay.visibility)
    }

    @Test
    fun openingAPictureShowsItInThePreviewWindow() {
        val png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
        )
        // The decoded bytes are stored as p.png, and the preview has to produce a drawable from
        // them.
        store("gallery_privacy", MediaEntityType.IMAGE.value, "p.png", png)
        val (activity, fragment) = openFolders("gallery_privacy")

        // A click on the row itself, with no child id, opens the picture in a preview window.
        click((fragment.binding as FragmentMediaFoldersBinding).rvMediaFolders, fragment.folderAdapter.items.indexOfFirst { it.name == "p.png" })
        settle()

        val preview = topWindow(activity).findViewById<ImageView>(R.id.previewIv)
        assertNotNull(preview)
        assertNotNull(preview!!.drawable)
    }

    @Test
    fun openingAnAudioFileStartsThePlayerOnIt() {
        val song = store("audio_privacy", MediaEntityType.AUDIO.value, "song.mp3", ByteArray(10))
        val (activity, fragment) = openFolders("audio_privacy")

        click((fragment.binding as FragmentMediaFoldersBinding).rvMediaFolders, fragment.folderAdapter.items.indexOfFirst { it.name == "song.mp3" })

        // An audio row starts FEIXIANGPlayerActivity. Building that activity from the recorded
        // intent checks the player's current item points at the stored file.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FEIXIANGPlayerActivity::class.java.name, next.component!!.className)
        val player = Robolectric.buildActivity(FEIXIANGPlayerActivity::class.java, next).setup().get()
        assertEquals(Uri.fromFile(song), player.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertNotNull(player.binding.playerView.player)
    }

    @Test
    fun importWithAPictureThatCannotBeReadReportsNoSuccess() {
        // The provider lists two pictures but only id 2 gets a stream, so reading picture 1 fails.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // Only the second picture can be read.
        val readable = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(readable) { ByteArrayInputStream(ByteArray(5000)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), FEIXIANGMediaPreviewActivity::class.java)
            .putExtra("Dest_Name", "gallery_privacy").putExtra("size", 0).putExtra("media_type", "gallery_privacy")
        val picker = Robolectric.buildActivity(FEIXIANGMediaPreviewActivity::class.java, intent).setup().get()
        val binding = picker.binding as ActivityMediaPreviewBinding
        click(binding.mediaRv, 0, R.id.selectIv)
        click(binding.mediaRv, 1, R.id.selectIv)
        binding.importLay.performClick()
        topWindow(picker).findViewById<View>(R.id.submitTv)!!.performClick()
        settle()

        // The import still finishes and copies b.jpg in full, but the photo_add event is never
        // logged under ViewUtils.
        assertTrue(picker.isFinishing)
        assertEquals(5000L, File(File(RuntimeEnvironment.getApplication().filesDir, "gallery_privacy"), "b.jpg").length())
        assertFalse(ShadowLog.getLogsForTag("ViewUtils").any { it.msg.startsWith("event photo_add") })
    }

    @Test
    fun documentPickerListsEachDocumentOnce() {
        // As on a device, the public folders lie inside the storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // The PDF sits in Documents and the text file in the storage root that contains it. The
        // sorted list must hold each name exactly once.
        val docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).apply { mkdirs() }
        File(docs, "plan.pdf").writeBytes(ByteArray(10))
        File(Environment.getExternalStorageDirectory(), "note.txt").writeText("hello")
        val intent = Intent(RuntimeEnvironment.getApplication(), FEIXIANGMediaPreviewActivity::class.java)
            .putExtra("Dest_Name", "doc_and_txt_privacy").putExtra("media_type", "doc_and_txt_privacy")
        val picker = Robolectric.buildActivity(FEIXIANGMediaPreviewActivity::class.java, intent).setup().get()
        // The document list is built in the background, so it is read only after settle.
        settle()
        assertEquals(listOf("note.txt", "plan.pdf"), picker.mediaAdapter.items.map { it.name }.sorted())
    }

    @Test
    fun previewPagesPlayOnALivePlayerAndAllPlayersAreReleasedWithThePicker() {
        // For film_privacy, the picker here lists the two FakeMediaStore rows.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        val intent = Intent(RuntimeEnvironment.getApplication(), FEIXIANGMediaPreviewActivity::class.java)
            .putExtra("Dest_Name", "film_privacy").putExtra("media_type", "film_privacy")
        val controller = Robolectric.buildActivity(FEIXIANGMediaPreviewActivity::class.java, intent).setup()
        val binding = controller.get().binding as ActivityMediaPreviewBinding
        // The pager's first child is its RecyclerView, which holds the page views and their
        // PlayerViews.
        val pages = binding.viewPager.getChildAt(0) as RecyclerView
        fun page(position: Int) = pages.findViewHolderForAdapterPosition(position)!!.itemView
        fun player(position: Int) = page(position).findViewById<PlayerView>(R.id.playView)!!.player as ExoPlayer
        // A row click opens the preview pager. Both players are captured before the preview is
        // closed.
        click(binding.mediaRv, 0)
        settle()
        val players = listOf(player(0), player(1))

        // Played, then the preview closed (which releases that player) and opened again.
        page(0).findViewById<View>(R.id.playIv)!!.performClick()
        binding.backIv.performClick()
        // Reopening after back must give page 0 a player that is not released and has a media item
        // loaded.
        click(binding.mediaRv, 0)
        settle()
        val reopened = player(0)
        assertFalse(reopened.isReleased)
        assertNotNull(reopened.currentMediaItem)

        // Destroying the picker must release every player: the two captured first and the one from
        // the reopened preview.
        controller.destroy()
        assertTrue((players + reopened).all { it.isReleased })
    }

    @Test
    fun longTextIsSplitIntoPagesThatFollowOnWithoutSkipping() {
        val text = (1..80).joinToString("") { "line %02d\n".format(it) }
        // A fixed 400x300 layout gives every page the same height.
        val view = TextView(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 400, 300) }
        val helper = AutoFitTextHelper(view).apply { textView = view; this.text = text }
        // helper.lines is read right after this call, so the runnable is run directly on the test
        // thread.
        DeferredCallRunnable(26, view, helper).run()
        assertTrue(helper.lines.size >= 3)
        // Every page after the first starts on a line of its own, as long as the page before it.
        assertTrue(helper.lines.drop(1).all { text[it - 1] == '\n' })
        assertEquals(helper.lines[1] - helper.lines[0], helper.lines[2] - helper.lines[1])
        // The view shows the first page, from offset 0 up to the start of the second page.
        assertEquals(text.substring(0, helper.lines[1]), view.text.toString())
    }

    /** Two pictures in the device's MediaStore; item queries give only the display name (no size). */
    class FakeMediaStore : ContentProvider() {
        /**
         * Counts delete calls; no data is ever removed.
         */
        var deleted = 0

        override fun onCreate() = true

        /**
         * A URI ending in a numeric id gives a one-row cursor with only DISPLAY_NAME. Any other
         * URI gives one row per id, filled in projection order. For example, [_ID, DISPLAY_NAME]
         * yields (1, a.jpg) and (2, b.jpg), and unknown columns are 0.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val id = uri.lastPathSegment?.toLongOrNull()
            if (id != null) {
                return MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf(name(id))) }
            }
            // A null projection gives a cursor with no columns, though it still has one empty row
            // per id.
            val columns = projection ?: arrayOf()
            return MatrixCursor(columns).apply {
                ids.forEach { rowId ->
                    addRow(columns.map { column ->
                        when (column) {
                            MediaStore.MediaColumns._ID -> rowId
                            MediaStore.MediaColumns.DISPLAY_NAME -> name(rowId)
                            MediaStore.MediaColumns.SIZE -> 5000
                            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                            MediaStore.MediaColumns.MIME_TYPE -> "image/jpeg"
                            MediaStore.MediaColumns.RELATIVE_PATH -> "DCIM/Camera/"
                            else -> 0
                        }
                    }.toTypedArray())
                }
            }
        }

        /**
         * Any id other than 1 is named b.jpg.
         */
        private fun name(id: Long) = if (id == 1L) "a.jpg" else "b.jpg"

        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        /**
         * Reports one row deleted and counts the call.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = 1.also { deleted++ }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Shared by query and by the tests that register a stream per id, so both always cover
             * the same pictures.
             */
            val ids = listOf(1L, 2L)
        }
    }
}
