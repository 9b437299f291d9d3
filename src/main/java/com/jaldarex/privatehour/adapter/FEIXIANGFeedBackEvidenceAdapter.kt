package com.jaldarex.privatehour.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.FeedbackEvidenceItemBean
import com.jaldarex.privatehour.databinding.ItemFeedbackEvidenceBinding

/**
 * Evidence pictures and videos of the feedback form. Position 0 is always the "add" tile, held as
 * a null item; the evidence follows it.
 */
class FEIXIANGFeedBackEvidenceAdapter : BaseQuickAdapter<FeedbackEvidenceItemBean?, QuickViewHolder>() {

    override fun submitList(list: List<FeedbackEvidenceItemBean?>?) {
        super.submitList(listOf(null) + list.orEmpty())
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(ItemFeedbackEvidenceBinding.inflate(LayoutInflater.from(context), parent, false).root)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FeedbackEvidenceItemBean?) {
        holder.setGone(R.id.firstItem, item != null)
        holder.setGone(R.id.thumbnailIv, item == null)
        holder.setGone(R.id.cancel, item == null)
        item?.let { holder.getView<ImageView>(R.id.thumbnailIv).setImageURI(it.uri) }
    }
}
