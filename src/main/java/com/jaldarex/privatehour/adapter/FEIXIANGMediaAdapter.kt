/*
 * Binds one device media item per row: its name, a select mark taken from item.select, and a
 * thumbnail. Images and videos get a Glide thumbnail loaded from originalUri, the device file.
 * Audio and every other type get a fixed drawable instead.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.MediaEntityType

/** The import picker's device media, with a select mark each. */
class FEIXIANGMediaAdapter : BaseQuickAdapter<MediaEntity, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_media_pick, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MediaEntity?) {
        if (item == null) return
        val thumb = holder.getView<ImageView>(R.id.thumbIv)
        holder.setText(R.id.nameTv, item.name)
        holder.getView<ImageView>(R.id.selectIv)
            .setImageResource(if (item.select) R.drawable.ic_select else R.drawable.ic_select_un)
        // Types other than image, video and audio, such as a folder, fall to the add-folder
        // drawable.
        if (item.type == MediaEntityType.IMAGE.value || item.type == MediaEntityType.VIDEO.value) {
            Glide.with(context).load(Uri.parse(item.originalUri)).into(thumb)
        } else {
            thumb.setImageResource(if (item.type == MediaEntityType.AUDIO.value) R.drawable.ic_audio_center else R.drawable.ic_media_folders_add)
        }
    }
}
