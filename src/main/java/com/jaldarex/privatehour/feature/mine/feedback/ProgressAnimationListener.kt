/*
 * Drives the progress bar from the wall-clock time elapsed since startTimeMillis rather than from
 * the animator's own fraction.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.animation.ValueAnimator

class ProgressAnimationListener(
    private val startTimeMillis: Long,
    private val processingFragment: FEIXIANGFeedbackProcessingFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        // Percentage of durationMillis elapsed, e.g. 1500 ms out of 3000 gives 50.
        val progressStep =
            (elapsed.toFloat() / processingFragment.durationMillis * 100).toInt()
        processingFragment.binding!!.progressBar.progress = progressStep
    }
}
