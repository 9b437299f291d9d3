/*
 * Click handler for the load fragment: branch 0 navigates the feedback activity to SUBMITTED,
 * passing the fragment's arguments along unchanged, and any other branch simply finishes the
 * hosting activity.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.view.View

class LoadClickListener(
    private val owner: FEIXIANGFeedbackLoadFragment,
    private val branch: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branch) {
            0 -> {
                val fragment = owner
                val arguments = fragment.arguments
                (fragment.requireActivity() as FEIXIANGFeedbackActivity).navigate(
                    FEIXIANGFeedbackActivity.FeedbackAction.SUBMITTED,
                    arguments
                )
            }

            else -> {
                owner.requireActivity().finish()
            }
        }
    }
}
