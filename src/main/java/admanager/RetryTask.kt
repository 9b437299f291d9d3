/*
 * A Timer task that posts the reload to the main thread, because Timer runs its tasks on a
 * background thread.
 */
package admanager

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

/** Reloads the rewarded ad (kind 1) on the main thread after a failed load. */
class RetryTask(val kind: Int) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post { RewardAdManager.loadAd() }
    }
}
