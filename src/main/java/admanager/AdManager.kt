/*
 * Holds at most one interstitial in a singleton. loadInterstitial replaces it with a newly loading
 * ad. showInterstitial either shows a ready ad or reports a dismissal at once and reloads.
 * afterInterstitialClosed passes the close to the stored callback exactly once.
 */
package admanager

import ads2.AdCallbackHandler
import android.app.Activity
import android.util.Log
import com.windmill.sdk.interstitial.WMInterstitialAd

/** The interstitial of the short-video page; its SDK events go to AdCallbackHandler(2). */
object AdManager {
    /**
     * Counts that updateLoadState writes to the log.
     */
    var loadSuccessCount = 0
    var loadFailCount = 0
    /**
     * Show options shared with RewardAdManager, which passes the same map when it shows.
     */
    val showOptions = HashMap<String, Any>()
    var interstitialAd: WMInterstitialAd? = null
    var interstitialCallback: InterstitialCallback? = null

    fun loadInterstitial(activity: Activity) {
        val ad = WMInterstitialAd(activity, "interstitial_xsp")
        ad.setInterstitialAdListener(AdCallbackHandler(2))
        interstitialAd = ad
        ad.loadAd()
    }

    fun showInterstitial(activity: Activity, callback: InterstitialCallback) {
        val ad = interstitialAd
        // With no ad ready, the caller is told "dismissed" at once so it never waits for an ad
        // that cannot show. A reload is then started for the next attempt.
        if (ad == null || !ad.isReady) {
            callback.onDismissed()
            loadInterstitial(activity)
            return
        }
        // The callback is stored before show so that the close handler can find it.
        interstitialCallback = callback
        ad.show(activity, showOptions)
    }

    fun updateLoadState() {
        Log.i("zhbad", "插屏加载: 成功 $loadSuccessCount 失败 $loadFailCount")
    }

    fun afterInterstitialClosed() {
        interstitialCallback?.onDismissed()
        // Cleared after use, so a repeated close event does not dismiss the same caller twice.
        interstitialCallback = null
    }

    fun onAdClosed(message: String) {
        Log.i("zhbad", message)
    }
}
