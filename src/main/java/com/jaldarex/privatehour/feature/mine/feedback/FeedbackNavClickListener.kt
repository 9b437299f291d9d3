/*
 * Handles navigation clicks: kind 0 opens the problem-type bottom sheet with a TaskExecutor as its
 * callback, and kind 1 triggers the activity's back dispatch. Any other kind sends the processing
 * fragment back to the history screen.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.view.View
import androidx.fragment.app.Fragment
import com.jaldarex.privatehour.feature.mine.feedback.dialog.JSDProblemTypeBottomSheet
import tasks.TaskExecutor

/**
 * Navigation clicks of the feedback screens; [kind] selects the behaviour.
 */
class FeedbackNavClickListener(
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                val fragment = fragment as FEIXIANGFeedbackFormFragment
                val bottomSheet = JSDProblemTypeBottomSheet(TaskExecutor(fragment, 18))
                bottomSheet.show(fragment.childFragmentManager, "ProblemTypeBottomSheet")
            }

            1 -> {
                (fragment as FEIXIANGFeedbackFormFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val fragment = fragment as FEIXIANGFeedbackProcessingFragment
                // The flag is set before navigate runs, so it is already true during navigation.
                // The fragment's own arguments are forwarded unchanged.
                fragment.backToHistoryClicked = true
                (fragment.requireActivity() as FEIXIANGFeedbackActivity).navigate(
                    FEIXIANGFeedbackActivity.FeedbackAction.BACK_TO_HISTORY,
                    fragment.arguments
                )
            }
        }
    }
}
