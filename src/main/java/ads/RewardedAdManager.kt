/*
 * Loads a rewarded ad for one unit and routes its display events to the listener registered under
 * listenerKey. load builds the request and the ad, stores the ad in rewardedAd, and attaches a
 * RewardAdapter built from this manager and the caller's callback before it starts the load.
 * dispatch reads listeners and listenerKey, so a listener must be registered under the current key
 * before events fire, or the callbacks are skipped.
 */
package ads

import android.app.Activity
import com.jaldarex.jinshida_sdk.ad.kt.support.RewardedDisplayState
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdRequest
import app.provider.AdListener
import app.provider.AdLoadResultListener
import app.adinfo.AdError
import adext.toAdReportData
import adapter.RewardAdapter

import java.util.HashMap
import java.util.LinkedHashMap

class RewardedAdManager(
    val adUnitId: String,
    val timeout: Long
) {
    var rewardedAd: WMRewardAd? = null
    var loadTime: Long = 0L
    var listenerKey: Int? = null
    val listeners: LinkedHashMap<Int?, AdListener> = LinkedHashMap()

    fun load(activity: Activity, options: HashMap<String, Any>, callback: AdLoadResultListener) {
        val request = WMRewardAdRequest(adUnitId, "", options)
        val ad = WMRewardAd(activity, request)
        // A second call to load replaces the earlier ad reference.
        this.rewardedAd = ad
        ad.setRewardedAdListener(RewardAdapter(3, this, callback))
        rewardedAd?.loadAd()
    }

    companion object {
        @JvmStatic
        fun dispatch(manager: RewardedAdManager, state: RewardedDisplayState, info: AdInfo? = null, error: WindMillError? = null) {
            val adInfo = info?.toAdReportData()
            val listener = manager.listeners[manager.listenerKey]
            // Here the table's entry must fall in 1 to 5, and any other value throws
            // NoWhenBranchMatchedException.
            when (RewardedStateMapping.CASE_BY_ORDINAL[state.ordinal]) {
                1 -> listener?.onAdShown(adInfo)
                2 -> {
                    val err = error?.let { AdError(it.errorCode, it.message) }
                    listener?.onAdFailed(err)
                }
                // A close notifies the listener twice, first through onAdClosed with the ad info
                // and then through onDismissed.
                3 -> {
                    listener?.onAdClosed(adInfo)
                    listener?.onDismissed()
                }
                4 -> listener?.onAdRewarded(adInfo)
                5 -> listener?.onAdClicked(adInfo)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
