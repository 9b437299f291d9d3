/*
 * Fills a row from a FeedbackHistory: the problem type's description, a state label picked from
 * two string resources, and the new-message dot.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.FeedbackHistory

/** One row per problem type the user has sent feedback on, with the new-message dot. */
class FeedBackHistoryAdapter : BaseQuickAdapter<FeedbackHistory, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_feedback_history, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FeedbackHistory?) {
        item ?: return
        holder.setText(R.id.tvProblemType, item.feedbackProblemType.description)
        holder.setText(
            R.id.tvState,
            when (item.feedbackState) {
                FeedbackHistory.FeedbackState.PROCESSING -> R.string.feedback_state_processing
                FeedbackHistory.FeedbackState.COMPLETED -> R.string.feedback_state_completed
            }
        )
        // setGone with true hides the dot, so it shows only while hasNewMsg is true.
        holder.setGone(R.id.vNewMsgDot, !item.hasNewMsg)
    }
}
