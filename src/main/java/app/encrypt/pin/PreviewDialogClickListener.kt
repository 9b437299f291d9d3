/*
 * Handles the import dialog's buttons: each one closes the dialog, shows the loading window and
 * starts moving the selected files. Type 0 always passes true, and any other type passes true only
 * for the doc_and_txt_privacy media type.
 */
package app.encrypt.pin

import android.view.View

import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaPreviewActivity
import com.hjq.window.EasyWindow

class PreviewDialogClickListener(
    val activity: FEIXIANGMediaPreviewActivity,
    val type: Int,
) : EasyWindow.OnClickListener<View> {

    override fun onClick(
        window: EasyWindow<*>,
        view: View?,
    ) {
        val activity = activity
        when (type) {
            0 -> {
                window.cancel()
                activity.showLoadingWindow()
                activity.moveSelectedFiles(true)
            }

            else -> {
                window.cancel()
                activity.showLoadingWindow()
                val isDoc =
                    activity.mediaType == "doc_and_txt_privacy"
                activity.moveSelectedFiles(isDoc)
            }
        }
    }
}
