/*
 * Reacts to the end of a rename on a folder screen: success reloads the view, clears the renamed
 * item's selection and refreshes the selection UI, and failure shows a toast with the exception
 * message.
 */
package app.encrypt.pin

import android.net.Uri

import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersFragment
import com.jaldarex.privatehour.utils.FileOperationCallback
import com.jaldarex.privatehour.utils.ViewUtils

class RenameCallback(
    val fragment: FEIXIANGMediaFoldersFragment,
    val item: MediaEntity,
) : FileOperationCallback {

    override fun onFileSelected(index: Int, total: Int, uri: Uri) {
    }

    override fun onSuccess() {
        fragment.initView()
        fragment.folderAdapter.apply {
            // The flag is cleared before refreshSelectionUi, so the refreshed UI no longer counts
            // the renamed item.
            item.select = false
            fragment.refreshSelectionUi()
        }
    }

    override fun onError(exception: Exception) {
        ViewUtils.showToast(fragment.requireContext(), "重命名失败: ${exception.message}")
    }
}
