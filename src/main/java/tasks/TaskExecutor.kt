package tasks

import admanager.RewardAdManager
import app.bridge.ModeDelegate
import com.jaldarex.privatehour.feature.home.FEIXIANGXiaoShiPingFragmentV2

/**
 * A task handed to the TaskScheduler; [kind] 16: the short-video tab's rewarded ad, whose result
 * goes to ModeDelegate mode 17 (a full watch opens the private space).
 */
class TaskExecutor(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            16 -> {
                val fragment = target as FEIXIANGXiaoShiPingFragmentV2
                RewardAdManager.showReward(fragment.requireActivity(), ModeDelegate(fragment, 17))
            }
        }
    }
}
