/*
 * When the processing animation finishes, moves the feedback activity to SESSION_PREPARED with the
 * fragment's session arguments, unless the fragment's isCancelled flag is set.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ProcessingAnimationEndListener(
    private val fragment: FEIXIANGFeedbackProcessingFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (fragment.isCancelled.not()) {
            (fragment.requireActivity() as FEIXIANGFeedbackActivity).navigate(
                FEIXIANGFeedbackActivity.FeedbackAction.SESSION_PREPARED,
                fragment.sessionArguments
            )
        }
    }
}
