package tasks

import com.jaldarex.privatehour.bean.FeedbackProblemType
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackFormFragment

/**
 * One step run for a screen; [kind] selects it. Kind 18 applies the problem type picked in the
 * bottom sheet to the feedback form.
 */
class TaskExecutor(val target: Any, val kind: Int) {
    fun onTypeSelected(type: FeedbackProblemType) {
        (target as FEIXIANGFeedbackFormFragment).applyProblemType(type)
    }
}
