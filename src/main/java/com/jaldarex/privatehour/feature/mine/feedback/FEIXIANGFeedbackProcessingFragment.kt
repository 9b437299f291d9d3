/*
 * Runs a timed progress step between a feedback submit and the next screen. onCreateView stores
 * the binding, gives the back-to-history tap to FeedbackNavClickListener, and starts a 0 to 100
 * ValueAnimator. The animator's update listener gets the start time and this fragment, and its end
 * listener gets the fragment. onDestroyView stops the animator and then drops the binding, so code
 * reached from those listeners sees binding as null once the view is gone.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jaldarex.privatehour.databinding.FragmentFeedbackProcessingBinding

/**
 * Shown after a submit: the progress bar fills over [durationMillis], then the session of the
 * submitted problem type opens, unless the user went back to the history first.
 */
class FEIXIANGFeedbackProcessingFragment : Fragment() {
    var binding: FragmentFeedbackProcessingBinding? = null
    var isCancelled = false
    var backToHistoryClicked = false
    val durationMillis = 3000L
    val sessionArguments: Bundle?
        get() = arguments
    private var animator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFeedbackProcessingBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.tvBackToHistory.setOnClickListener(FeedbackNavClickListener(this, 2))
        // Reset for every new view, because the fragment instance can outlive its view and would
        // still hold true from the previous onDestroyView.
        isCancelled = false
        // The default interpolator eases in and out, so the value is 50 at 1500 ms of the 3000 ms
        // run.
        animator = ValueAnimator.ofInt(0, 100).setDuration(durationMillis).apply {
            addUpdateListener(ProgressAnimationListener(System.currentTimeMillis(), this@FEIXIANGFeedbackProcessingFragment))
            addListener(ProcessingAnimationEndListener(this@FEIXIANGFeedbackProcessingFragment))
            start()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Set before cancel(), because cancelling a ValueAnimator still calls onAnimationEnd on
        // its listeners; the flag is already true when the end listener runs.
        isCancelled = true
        animator?.cancel()
        super.onDestroyView()
        binding = null
    }
}
