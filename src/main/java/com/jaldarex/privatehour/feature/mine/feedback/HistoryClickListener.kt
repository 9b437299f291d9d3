/*
 * Click handler for the feedback history fragment: branch 0 navigates the activity to the FEEDBACK
 * action with the fragment's own arguments, and any other branch finishes the activity.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.view.View

class HistoryClickListener(
    private val owner: FEIXIANGFeedbackHistoryFragment,
    private val branch: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branch) {
            0 -> {
                val fragment = owner
                (fragment.requireActivity() as FEIXIANGFeedbackActivity).navigate(
                    FEIXIANGFeedbackActivity.FeedbackAction.FEEDBACK,
                    fragment.arguments
                )
            }

            else -> {
                (owner.requireActivity() as FEIXIANGFeedbackActivity).finish()
            }
        }
    }
}
