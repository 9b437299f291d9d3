/*
 * Shows one album chip per BucketBean with its name. The selected flag picks a blue fill with
 * white text, otherwise light grey with black text. Selection lives in the beans, so moving the
 * fill means changing selected and refreshing the list.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.BucketBean

/** The import picker's album chips; the selected one is filled. */
class FEIXIANGVideoBucketAdapter : BaseQuickAdapter<BucketBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_video_bucket, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BucketBean?) {
        if (item == null) return
        val chip = holder.getView<TextView>(R.id.bucketTv)
        chip.text = item.bucketName
        // Both colours are set on every bind, so a recycled chip never keeps the previous bucket's
        // look.
        chip.setBackgroundColor(if (item.selected) Color.parseColor("#FF1565C0") else Color.parseColor("#FFEEEEEE"))
        chip.setTextColor(if (item.selected) Color.WHITE else Color.BLACK)
    }
}
