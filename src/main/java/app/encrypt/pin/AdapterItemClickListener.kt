/*
 * Handles taps on list items for two screens, with action choosing which one. Action 0 flips the
 * select flag of a folder-list entry and asks the folders fragment to redraw its selection UI. Any
 * other action toggles a media entry in the preview activity and caps new selections when
 * EntryChecker.isFreeLimited reports a limit. Both crazy and owner are cast inside each branch, so
 * action 0 needs FEIXIANGVideoFolderAdapter and FEIXIANGMediaFoldersFragment, and other values
 * need FEIXIANGMediaAdapter and FEIXIANGMediaPreviewActivity; a mismatch throws
 * ClassCastException.
 */
package app.encrypt.pin

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGMediaAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGVideoFolderAdapter
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersFragment
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaPreviewActivity
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.ViewUtils

class AdapterItemClickListener(
    private val crazy: BaseQuickAdapter<*, *>,
    private val owner: Any,
    private val action: Int
) : BaseQuickAdapter.OnItemChildClickListener<MediaEntity> {

    override fun onItemClick(adapter: BaseQuickAdapter<MediaEntity, *>, view: View, position: Int) {
        val host = this.owner
        // The adapter passed to onItemClick is not used; crazy is read instead.
        val quickAdapter = this.crazy
        when (action) {
            0 -> {
                (quickAdapter as FEIXIANGVideoFolderAdapter).items[position].select =
                    !quickAdapter.items[position].select
                // Only the tapped row is redrawn, and then refreshSelectionUi runs after the flag
                // has already flipped, so it reads the new state.
                quickAdapter.notifyItemChanged(position)
                (host as FEIXIANGMediaFoldersFragment).refreshSelectionUi()
            }
            else -> {
                // This skips a tap whose position is -1 (RecyclerView.NO_POSITION) or lies past
                // the end of the list, so a stale index does nothing; the folder branch above has
                // no such guard.
                if (position != -1) {
                    if ((quickAdapter as FEIXIANGMediaAdapter).items.size > position) {
                        val media = quickAdapter.items[position]
                        // Deselecting is never limited: the flag clears and the host's
                        // selectedCount drops by one.
                        if (media.select) {
                            media.select = false
                            ((host) as FEIXIANGMediaPreviewActivity).selectedCount--
                        } else {
                            val isEntry = EntryChecker.isFreeLimited(((host) as FEIXIANGMediaPreviewActivity).mediaType)
                            if (isEntry) {
                                val mediaSize = (host).mediaSize
                                if (mediaSize < 10) {
                                    // With mediaSize 7 the bound is 10 - 7 = 3, so taps succeed
                                    // while selectedCount is 0, 1 or 2; the fourth tap shows the
                                    // toast and the row is redrawn unchanged.
                                    if ((host).selectedCount < 10 - mediaSize) {
                                        (host).currentPosition = position
                                        (quickAdapter.items[position]).select = true
                                        (host).selectedCount++
                                    } else {
                                        ViewUtils.showToast(
                                            quickAdapter.context,
                                            "最多选择" + (host).selectedCount + "个"
                                        )
                                    }
                                } else {
                                    // When mediaSize is already 10 or more, no selection is
                                    // allowed and this returns before the row refresh and
                                    // updateImportButton, with no message.
                                    return
                                }
                            } else {
                                (host).currentPosition = position
                                quickAdapter.items[position].select = true
                                (host).selectedCount++
                            }
                        }
                        // This is reached after a select, a deselect or a refusal by toast, but
                        // not after the early return above.
                        quickAdapter.notifyItemChanged(position)
                        (host).updateImportButton()
                    }
                }
            }
        }
    }
}
