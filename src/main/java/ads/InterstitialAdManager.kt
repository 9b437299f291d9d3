package ads

import com.jaldarex.jinshida_sdk.ad.kt.support.InterstitialDisplayState
import com.windmill.sdk.WindMillError
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.models.AdInfo
import app.provider.InterstitialListener
import admodel.AdError
import common.AdInfoMapper

import java.util.LinkedHashMap

class InterstitialAdManager(
    val adUnitId: String,
    val timeout: Long
) {
    var interstitialAd: WMInterstitialAd? = null
    var loadTime: Long = 0L
    var listenerKey: Int? = null
    var lastError: AdError? = null
    /**
     * The key may be null, and events go only to the listener stored under listenerKey.
     */
    val listeners: LinkedHashMap<Int?, InterstitialListener> = LinkedHashMap()

    companion object {
        @JvmStatic
        fun dispatch(manager: InterstitialAdManager, state: InterstitialDisplayState, info: AdInfo? = null, error: WindMillError? = null) {
            val adInfo = info?.let { AdInfoMapper.toDisplayInfo(it) }
            // With no listener stored under the current key, the event is dropped.
            val listener = manager.listeners[manager.listenerKey]
            // This depends on the state enum's declaration order, so reordering it sends events to
            // the wrong callback.
            when (state.ordinal) {
                0 -> listener?.onShown(adInfo)
                1 -> {
                    val err = error?.let { AdError(it.errorCode, it.message) }
                    listener?.onShowFailed(err)
                }
                2 -> listener?.onDismissed()
                3 -> listener?.onClicked(adInfo)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
