/*
 * A single-choice list: selectPosition moves the mark and redraws the rows involved, and binding
 * sets each row's selected state from selectedPosition.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.ProblemTypeItem

/** Problem types of the picker sheet; one row at a time is selected. */
class FEIXIANGFeedBackProblemTypeAdapter : BaseQuickAdapter<ProblemTypeItem, QuickViewHolder>() {
    /**
     * -1 means no row is selected yet.
     */
    private var selectedPosition = -1

    fun selectPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // Both the old and the new rows are redrawn, so only one shows as selected. There is no
        // old row on the first pick, and picking the same row again redraws it twice.
        if (previous >= 0) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_feedback_problem_type, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ProblemTypeItem?) {
        item ?: return
        holder.setText(R.id.tvProblemType, item.type.description)
        // Set on every bind, so recycled rows never keep another row's selection; the layout reads
        // isSelected for its selector state.
        holder.itemView.isSelected = position == selectedPosition
    }
}
