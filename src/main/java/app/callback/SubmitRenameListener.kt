/*
 * Validates the rename dialog's input, closes the dialog, then takes one of two paths. A folder is
 * renamed through the view model's per-media-type folder data. A file is renamed on disk, then its
 * record is updated on the IO dispatcher. Both paths finish with RenameCallback.onSuccess, and a
 * failed file rename ends in onError.
 */
package app.callback

import android.view.View
import android.widget.EditText
import app.encrypt.pin.RenameCallback
import com.hjq.window.EasyWindow
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.MediaEntityType
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersFragment
import androidx.lifecycle.viewModelScope
import com.jaldarex.privatehour.utils.MediaRepository
import com.jaldarex.privatehour.utils.MmkvSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jaldarex.privatehour.utils.ViewUtils
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

/** Rename dialog's submit: a folder is renamed in its map and records, a file on disk and in its record. */
class SubmitRenameListener(
    private val kind: Int,
    private val inputEt: EditText,
    private val fragment: FEIXIANGMediaFoldersFragment,
    private val item: MediaEntity,
) : EasyWindow.OnClickListener<View> {

    override fun onClick(window: EasyWindow<*>, view: View) {
        val newName = inputEt.text.toString().trim()
        // && binds tighter than ||, so an empty name is always rejected, while the 7-character
        // limit applies only to folders. An 8-character name like "abcdefgh" is refused for a
        // folder but accepted for a file.
        if (newName.isEmpty() || newName.length > 7 && item.type == MediaEntityType.FOLDER.value) {
            ViewUtils.showToast(fragment.requireContext(), "请输入合法文件夹名")
            return
        }
        // The window closes only after validation passes, so invalid input keeps the dialog open
        // for another try.
        window.cancel()
        val callback = RenameCallback(fragment, item)
        val viewModel = fragment.fileMoverViewModel
        if (item.type == MediaEntityType.FOLDER.value) {
            val done = { callback.onSuccess() }
            // The media type decides which folder data is renamed; any type not listed falls
            // through to pictures.
            when (fragment.mediaType) {
                "film_privacy" -> viewModel.renameFilmFolder(item.name, newName, done)
                "audio_privacy" -> viewModel.renameAudioFolder(item.name, newName, done)
                "doc_and_txt_privacy" -> {
                    // The path moves under the new key only if the old name was present; otherwise
                    // the map is unchanged. Either way the map is then persisted as JSON under
                    // FILE_DOC_PATHS.
                    viewModel.docPaths.remove(item.name)?.let { viewModel.docPaths[newName] = it }
                    MmkvSettings.putValue(Json.encodeToString(viewModel.docPaths), "FILE_DOC_PATHS")
                    viewModel.updateMediaDirectoryPath(item.name, newName, "doc_and_txt_privacy")
                    // The document branch calls done itself right away, while the other branches
                    // hand done to the view model to run.
                    done()
                }
                else -> viewModel.renamePicFolder(item.name, newName, done)
            }
            return
        }
        // The old extension is kept: "clip.mp4" renamed to "holiday" becomes "holiday.mp4". With
        // no dot the extension is empty and nothing is appended, and "a.tar.gz" keeps only "gz".
        val extension = item.name.substringAfterLast('.', "")
        val fullName = if (extension.isEmpty()) newName else "$newName.$extension"
        val oldFile = android.net.Uri.parse(item.destinationUri).path?.let { File(it) }
        val newFile = oldFile?.let { File(it.parentFile, fullName) }
        // Fails if the URI has no path, the target name already exists (no overwrite), or renameTo
        // returns false. The record is left untouched in each case.
        if (oldFile == null || newFile == null || newFile.exists() || !oldFile.renameTo(newFile)) {
            callback.onError(IllegalStateException(fullName))
            return
        }
        // The in-memory entity is updated first, so the list shows the new name and URI, and the
        // database update writes them.
        item.name = fullName
        item.destinationUri = android.net.Uri.fromFile(newFile).toString()
        // The blocking DAO update runs on IO; the success callback is switched back to the main
        // thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            MediaRepository.database.update(item)
            withContext(Dispatchers.Main) { callback.onSuccess() }
        }
    }
}
