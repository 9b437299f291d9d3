/*
 * Binds vault rows from MediaEntity. Folders show a folder icon and hide the thumbnail. Files show
 * a thumbnail, a play badge for videos, a formatted date and, when known, a duration. Image and
 * video thumbnails load with Glide from destinationUri, the vault copy; audio and other files get
 * fixed drawables.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.MediaEntityType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The vault list: folders first, then the files of the shown folder, each with its select mark. */
class FEIXIANGVideoFolderAdapter : BaseQuickAdapter<MediaEntity, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_media_folder, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MediaEntity?) {
        if (item == null) return
        val isFolder = item.type == MediaEntityType.FOLDER.value
        val thumbnail = holder.getView<ImageView>(R.id.thumbnailIv)
        // INVISIBLE rather than GONE keeps the icon and thumbnail slots taking space either way,
        // so folder and file rows keep one layout.
        holder.getView<View>(R.id.folderIc).visibility = if (isFolder) View.VISIBLE else View.INVISIBLE
        thumbnail.visibility = if (isFolder) View.INVISIBLE else View.VISIBLE
        holder.getView<View>(R.id.playIv).visibility =
            if (item.type == MediaEntityType.VIDEO.value) View.VISIBLE else View.GONE
        holder.setText(R.id.nameTv, item.name)
        // date is read as epoch milliseconds and printed in the device locale.
        holder.setText(R.id.timeTv, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.date)))
        // duration is in milliseconds: 125000 gives 02:05. Minutes are not wrapped at 60, so
        // 3725000 gives 62:05. Zero or less shows nothing.
        holder.getView<TextView>(R.id.timeTvShiChang).text =
            if (item.duration > 0) String.format(Locale.US, "%02d:%02d", item.duration / 60000, item.duration / 1000 % 60) else ""
        holder.getView<ImageView>(R.id.selectIv)
            .setImageResource(if (item.select) R.drawable.ic_select else R.drawable.ic_select_un)
        when (item.type) {
            MediaEntityType.IMAGE.value, MediaEntityType.VIDEO.value ->
                Glide.with(context).load(Uri.parse(item.destinationUri)).into(thumbnail)
            MediaEntityType.AUDIO.value -> thumbnail.setImageResource(R.drawable.ic_audio_center)
            else -> if (!isFolder) thumbnail.setImageResource(R.drawable.ic_media_folders_add)
        }
    }
}
