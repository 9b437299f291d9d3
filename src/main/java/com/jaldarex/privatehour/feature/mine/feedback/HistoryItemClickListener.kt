/*
 * Opens a session for a tapped history row by building a bundle and asking the feedback activity
 * to navigate with FEEDBACK_ITEM_TO_SESSION.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.os.Bundle
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.jaldarex.privatehour.adapter.FeedBackHistoryAdapter
import com.jaldarex.privatehour.bean.FeedbackHistory

class HistoryItemClickListener(
    private val historyFragment: FEIXIANGFeedbackHistoryFragment,
    private val adapter: FeedBackHistoryAdapter
) : BaseQuickAdapter.OnItemClickListener<FeedbackHistory> {
    override fun onClick(adapter: BaseQuickAdapter<FeedbackHistory, *>, view: View, position: Int) {
        // The problem type id is read at the clicked position from the adapter passed to the
        // constructor, not from the adapter given to onClick.
        val bundle = Bundle().apply {
            putInt(
                "problem_type_flag",
                this@HistoryItemClickListener.adapter.items[position].feedbackProblemType.id
            )
        }
        // Without fragment arguments the bundle carries only the type flag; otherwise position_id
        // defaults to 0 and is_vip_dialog defaults to false.
        if (historyFragment.arguments != null) {
            bundle.putInt("position_id", historyFragment.arguments?.getInt("position_id", 0) ?: 0)
            bundle.putBoolean(
                "is_vip_dialog",
                historyFragment.arguments?.getBoolean(
                    "is_vip_dialog"
                ) ?: false
            )
        }
        (historyFragment.requireActivity() as FEIXIANGFeedbackActivity).navigate(
            FEIXIANGFeedbackActivity.FeedbackAction.FEEDBACK_ITEM_TO_SESSION,
            bundle
        )
    }
}
