/*
 * A runnable that dispatches on kind and acts on a screen object cast from target; the kind and
 * the target's type must match.
 */
package tasks

import admanager.RewardAdManager
import app.bridge.ModeDelegate
import com.jaldarex.privatehour.bean.FeedbackProblemType
import com.jaldarex.privatehour.feature.home.FEIXIANGXiaoShiPingFragmentV2
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackFormFragment

/**
 * One step run for a screen; [kind] selects it. Kind 16 (run by the TaskScheduler) shows the
 * short-video tab's rewarded ad, whose result goes to ModeDelegate mode 17 (a full watch opens the
 * private space). Kind 18 applies the problem type picked in the bottom sheet to the feedback form.
 */
class TaskExecutor(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Only kind 16 does anything in run; any other kind returns without effect.
        when (kind) {
            16 -> {
                // The cast throws if target is not the short-video fragment.
                val fragment = target as FEIXIANGXiaoShiPingFragmentV2
                RewardAdManager.showReward(fragment.requireActivity(), ModeDelegate(fragment, 17))
            }
        }
    }

    /**
     * This does not depend on kind, but target must be the feedback form fragment or the cast
     * throws.
     */
    fun onTypeSelected(type: FeedbackProblemType) {
        (target as FEIXIANGFeedbackFormFragment).applyProblemType(type)
    }
}
