/*
 * Starts inline playback when a child view of a video or audio row in the preview list is clicked,
 * by setting the entity's play flag and rebinding that row; clicks on other item types do nothing.
 */
package app.encrypt.pin

import android.view.View

import com.chad.library.adapter4.BaseQuickAdapter
import com.jaldarex.privatehour.adapter.VideoPreviewAdapter
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.MediaEntityType

class VideoItemClickListener(
    val adapter: VideoPreviewAdapter,
) : BaseQuickAdapter.OnItemChildClickListener<MediaEntity> {

    override fun onItemClick(baseAdapter: BaseQuickAdapter<MediaEntity, *>, view: View, position: Int) {
        // A position of -1 or past the end of the list drops the click. Items are read from the
        // stored adapter, not from baseAdapter.
        if (position == -1 || adapter.items.size <= position) {
            return
        }
        if ((adapter.items[position] as MediaEntity).type == MediaEntityType.VIDEO.value) {
            (adapter.items[position] as MediaEntity).play = true
            adapter.notifyItemChanged(position)
        } else if ((adapter.items[position] as MediaEntity).type == MediaEntityType.AUDIO.value) {
            (adapter.items[position] as MediaEntity).play = true
            adapter.notifyItemChanged(position)
        }
    }
}
