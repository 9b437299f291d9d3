/*
 * Holds the state of one interstitial ad unit and turns its display events into calls on the
 * listener registered under the current key. dispatch uses listenerKey to pick from listeners, so
 * the key must be set before events arrive. If no entry matches, every callback is skipped without
 * error.
 */
package ads

import com.jaldarex.jinshida_sdk.ad.kt.support.InterstitialDisplayState
import com.windmill.sdk.WindMillError
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.models.AdInfo
import app.provider.InterstitialListener
import app.adinfo.AdError
import adext.toAdReportData

import java.util.LinkedHashMap

class InterstitialAdManager(
    val adUnitId: String,
    val timeout: Long
) {
    var interstitialAd: WMInterstitialAd? = null
    var loadTime: Long = 0L
    var listenerKey: Int? = null
    var lastError: AdError? = null
    val listeners: LinkedHashMap<Int?, InterstitialListener> = LinkedHashMap()

    companion object {
        @JvmStatic
        fun dispatch(manager: InterstitialAdManager, state: InterstitialDisplayState, info: AdInfo? = null, error: WindMillError? = null) {
            val adInfo = info?.toAdReportData()
            val listener = manager.listeners[manager.listenerKey]
            // The mapping table's entry for the state's ordinal picks the branch, and any value
            // outside 1 to 4 throws NoWhenBranchMatchedException. A null SDK error reaches
            // onShowFailed as a null AdError.
            when (InterstitialStateMapping.CASE_BY_ORDINAL[state.ordinal]) {
                1 -> listener?.onShown(adInfo)
                2 -> {
                    val err = error?.let { AdError(it.errorCode, it.message) }
                    listener?.onShowFailed(err)
                }
                3 -> listener?.onDismissed()
                4 -> listener?.onClicked(adInfo)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
