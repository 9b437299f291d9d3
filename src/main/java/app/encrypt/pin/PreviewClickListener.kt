/*
 * Handles three click actions on the media preview screen, chosen by type: type 0 confirms the
 * selection, type 1 acts as back, and any other type toggles the selection of the item on the
 * current page. When the screen was opened as feedback_gallery, confirming returns the selected
 * URIs to the caller. Otherwise it opens an import dialog whose submit and cancel buttons hand
 * control to PreviewDialogClickListener. The toggle changes selectedCount by one each time an
 * item's select flag flips.
 */
package app.encrypt.pin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.databinding.ActivityMediaPreviewBinding
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaPreviewActivity
import com.hjq.window.EasyWindow

import app.dialog.CancelClickListener

class PreviewClickListener(
    val activity: FEIXIANGMediaPreviewActivity,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = activity
                val mediaEntities = activity.mediaEntities
                // In feedback_gallery mode nothing is imported: the original URIs of the selected
                // entities, in list order, go back under selected_images.
                if (activity.mediaType == "feedback_gallery") {
                    val uris = ArrayList(
                        mediaEntities.filter { it.select }.map { it.originalUri }
                    )
                    val result = Intent().apply {
                        putStringArrayListExtra("selected_images", uris)
                    }
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                } else {
                    // Otherwise a modal dialog opens that is dimmed to half opacity and not closed
                    // by outside touches.
                    EasyWindow.with(activity)
                        .setContentView(R.layout.dialog_file_in)
                        .setOutsideTouchable(false)
                        .setBackgroundDimAmount(0.5f)
                        .apply {
                            // The count is taken when the dialog is built; for example, three
                            // selected entities format text_file_des_1 with 3. It is not refreshed
                            // while the dialog is open.
                            findViewById<TextView>(R.id.fileDesTv)
                                .text =
                                activity.getString(
                                    R.string.text_file_des_1,
                                    mediaEntities.count { it.select },
                                )
                        }
                        .setOnClickListener(
                            R.id.submitTv,
                            PreviewDialogClickListener(activity, 0),
                        )
                        .setOnClickListener(R.id.closeIv, CancelClickListener(7))
                        .setOnClickListener(R.id.cancelTv, CancelClickListener(8))
                        .setOnClickListener(
                            R.id.cancelTv,
                            PreviewDialogClickListener(activity, 1),
                        )
                        .show()
                }
            }

            1 -> {
                val binding = activity.binding as ActivityMediaPreviewBinding
                // While the pager preview is visible, back closes only the preview; otherwise it
                // leaves the screen.
                if (binding.viewPager.visibility == View.VISIBLE) {
                    activity.hidePreview()
                } else {
                    activity.finish()
                }
            }

            else -> {
                val activity = activity
                // The bounds check skips the toggle when currentPosition is past the preview
                // items, but the adapter refresh and button update below still run.
                if (activity.previewAdapter.items.size > activity.currentPosition) {
                    val item =
                        activity.previewAdapter.items[activity.currentPosition] as MediaEntity
                    // selectedCount moves by one with each flip, so selecting an item when 2 are
                    // selected makes it 3, and the check icon follows the new state.
                    item.select = !item.select
                    if (item.select) {
                        activity.selectedCount += 1
                        (activity.binding as ActivityMediaPreviewBinding).selectIv.setImageResource(
                            R.drawable.ic_select,
                        )
                    } else {
                        activity.selectedCount -= 1
                        (activity.binding as ActivityMediaPreviewBinding).selectIv.setImageResource(
                            R.drawable.ic_select_un,
                        )
                    }
                }
                // The same index is used for mediaAdapter, so the grid row at the pager's current
                // position is rebound before the import button is updated.
                activity.mediaAdapter.notifyItemChanged(activity.currentPosition)
                activity.updateImportButton()
            }
        }
    }
}
