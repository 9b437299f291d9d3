/*
 * Keeps the state of one splash ad and forwards its display events to the single SplashListener in
 * callback. When callback is null, the events are skipped.
 */
package ads

import com.jaldarex.jinshida_sdk.ad.kt.support.SplashDisplayState
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.splash.WMSplashAd
import app.provider.SplashListener
import app.adinfo.AdError
import adext.toAdReportData

class SplashAdManager(
    val adUnitId: String,
    val delay: Long
) {
    var splashAd: WMSplashAd? = null
    var timeout: Long = 0L
    var callback: SplashListener? = null
    var lastError: AdError? = null
    var showing: Boolean = false

    companion object {
        @JvmStatic
        fun dispatch(manager: SplashAdManager, state: SplashDisplayState, info: AdInfo? = null) {
            val adInfo = info?.toAdReportData()
            // The state is matched directly rather than through an ordinal table, so each
            // SplashDisplayState value has its own branch.
            when (state) {
                SplashDisplayState.Shown -> manager.callback?.onShown(adInfo)
                SplashDisplayState.Close -> manager.callback?.onDismissed()
                SplashDisplayState.Failed -> {
                    // A show failure always reports code 3 with no message, since dispatch takes
                    // no SDK error that could carry the real one.
                    val err = AdError(3, null)
                    manager.callback?.onShowFailed(err)
                }
                SplashDisplayState.Clicked -> manager.callback?.onClicked(adInfo)
            }
        }
    }
}
