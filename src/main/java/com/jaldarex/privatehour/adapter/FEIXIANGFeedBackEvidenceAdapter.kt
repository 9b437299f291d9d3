/*
 * Wraps each submitted list so that a shared add tile leads it. Binding then toggles between the
 * add view and the thumbnail-with-cancel view. Adapter positions are one ahead of the caller's
 * list.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.FeedbackEvidenceItemBean
import com.jaldarex.privatehour.databinding.ItemFeedbackEvidenceBinding

/**
 * Evidence pictures and videos of the feedback form. Position 0 is always the "add" tile
 * ([ADD_TILE]); the evidence follows it.
 */
class FEIXIANGFeedBackEvidenceAdapter : BaseQuickAdapter<FeedbackEvidenceItemBean, QuickViewHolder>() {

    override fun submitList(list: List<FeedbackEvidenceItemBean>?) {
        // A null list yields only the tile. Two evidence items give three rows, with the evidence
        // at positions 1 and 2.
        super.submitList(listOf(ADD_TILE) + list.orEmpty())
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(ItemFeedbackEvidenceBinding.inflate(LayoutInflater.from(context), parent, false).root)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FeedbackEvidenceItemBean?) {
        // An identity check, so only the shared tile instance counts as the add tile; a null item
        // is treated the same.
        val isAddTile = item == null || item === ADD_TILE
        // The add view shows only on the tile; the thumbnail and cancel button show only on
        // evidence.
        holder.setGone(R.id.firstItem, !isAddTile)
        holder.setGone(R.id.thumbnailIv, isAddTile)
        holder.setGone(R.id.cancel, isAddTile)
        // item is non-null here, because a null item counts as the add tile.
        if (!isAddTile) holder.getView<ImageView>(R.id.thumbnailIv).setImageURI(item!!.uri)
    }

    companion object {
        /**
         * One instance shared by all adapters, marked by an empty URI and the image type.
         */
        val ADD_TILE = FeedbackEvidenceItemBean(Uri.EMPTY, FeedbackEvidenceItemBean.EvidenceType.IMAGE)
    }
}
