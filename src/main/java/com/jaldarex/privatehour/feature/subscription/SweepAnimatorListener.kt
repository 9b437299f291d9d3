/*
 * Toggles two views around one animator run: the first appears when the run starts and the second
 * is hidden when it ends.
 */
package com.jaldarex.privatehour.feature.subscription

import android.animation.Animator
import android.view.View

/** Shows the sweep shine while its run lasts: shown is made visible at start, hidden hidden at the end. */
class SweepAnimatorListener(private val shown: View, private val hidden: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        shown.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        hidden.visibility = View.INVISIBLE
    }

    /**
     * Android's cancel also calls onAnimationEnd, so hidden is still hidden.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
