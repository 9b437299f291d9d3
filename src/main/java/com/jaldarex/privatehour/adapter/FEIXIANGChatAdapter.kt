/*
 * A list with several view types. The view type is the message's own type, which picks one of two
 * layouts by sender. Binding then shows either the text view or the picture view of that layout.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.Message
import com.jaldarex.privatehour.bean.MessageTypes

/**
 * Messages of a feedback session, by their MessageTypes type: the user's own on the right, support's
 * on the left, each as text or picture.
 */
class FEIXIANGChatAdapter : BaseQuickAdapter<Message, QuickViewHolder>() {

    /**
     * The view type is passed through unchanged, so every MessageTypes value yields its own holder
     * pool.
     */
    override fun getItemViewType(position: Int, list: List<Message>) =
        list[position].type

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = QuickViewHolder(
        when (viewType) {
            // Any type other than the two "me" types, including an unknown one, gets the other
            // side's layout.
            MessageTypes.TYPE_TEXT_ME, MessageTypes.TYPE_IMAGE_ME -> R.layout.item_feedback_chat_me
            else -> R.layout.item_feedback_chat_other
        },
        parent
    )

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Message?) {
        // A null item leaves the recycled holder as it was.
        item ?: return
        val isImage = item.type == MessageTypes.TYPE_IMAGE_ME || item.type == MessageTypes.TYPE_IMAGE_OTHER
        // Both visibilities are set on every bind because holders are recycled; a holder that last
        // showed a picture may now get text.
        holder.setGone(R.id.tvContent, isImage)
        holder.setGone(R.id.ivPicture, !isImage)
        if (isImage) {
            // Glide bound to the item view lets a newer load into the same recycled view replace
            // an older one.
            Glide.with(holder.itemView).load(item.imageUrl).into(holder.getView(R.id.ivPicture))
        } else {
            // Only text messages set content; a picture row's text view stays hidden.
            holder.setText(R.id.tvContent, item.content)
        }
    }
}
