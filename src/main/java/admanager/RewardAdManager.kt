/*
 * Singleton state for one rewarded ad. showReward records the activity and callback. It then shows
 * a loaded ad (loadState 2), or sets pendingShow and starts a load. loadAd needs that stored
 * activity. onRetriesExhausted turns off automatic retries and stops any scheduled retry.
 */
package admanager

import ads2.AdCallbackHandler
import android.app.Activity
import android.util.Log
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdRequest
import java.util.Timer

/** The rewarded ad of the short-video page; its SDK events go to AdCallbackHandler. */
object RewardAdManager {
    var rewardCallback: RewardCallback? = null
    var rewarded = false
    /** 0 not loaded, 1 load failed, 2 loaded. */
    var loadState = 0
    var pendingShow = false
    var rewardAd: WMRewardAd? = null
    var autoRetry = true
    var retryCount = 0
    var retryTimer: Timer? = null
    var userWaiting = false
    var activity: Activity? = null

    fun loadAd() {
        // Until showReward has stored an activity, nothing loads.
        val host = activity ?: return
        val ad = WMRewardAd(host, WMRewardAdRequest("reward_xsp", "", HashMap()))
        // One handler instance is reused by every ad. It is created and stored the first time a
        // load needs it.
        ad.setRewardedAdListener(AdCallbackHandler.instance ?: AdCallbackHandler(0).also { AdCallbackHandler.instance = it })
        rewardAd = ad
        ad.loadAd()
    }

    /** Shows the ad when loaded, else shows it as soon as a load succeeds. */
    fun showReward(activity: Activity, callback: RewardCallback) {
        this.activity = activity
        rewardCallback = callback
        userWaiting = true
        // Both a loaded state and an existing ad are required. With loadState 2 and a null ad, the
        // request is queued instead.
        if (loadState == 2 && rewardAd != null) {
            rewardAd!!.show(activity, AdManager.showOptions)
        } else {
            pendingShow = true
            // A load starts only when no ad exists. An ad that exists but is not loaded yet is
            // left to finish, with pendingShow waiting for it.
            if (rewardAd == null) loadAd()
        }
    }

    fun onRetriesExhausted() {
        autoRetry = false
        // Cancelling the timer stops any RetryTask it still holds from running.
        retryTimer?.cancel()
        retryTimer = null
        Log.i("zhbad", "激励广告重试次数用完")
    }
}
