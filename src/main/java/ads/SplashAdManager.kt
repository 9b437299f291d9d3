package ads

import com.jaldarex.jinshida_sdk.ad.kt.support.SplashDisplayState
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.splash.WMSplashAd
import app.provider.SplashListener
import admodel.AdError
import common.AdInfoMapper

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
            val adInfo = info?.let { AdInfoMapper.toDisplayInfo(it) }
            // Events are dropped while no callback is set; only shown and clicked carry ad info.
            when (state) {
                SplashDisplayState.Shown -> manager.callback?.onShown(adInfo)
                SplashDisplayState.Close -> manager.callback?.onDismissed()
                SplashDisplayState.Failed -> {
                    // Every failure reports the same fixed error, without the cause.
                    val err = AdError(null, 3)
                    manager.callback?.onShowFailed(err)
                }
                SplashDisplayState.Clicked -> manager.callback?.onClicked(adInfo)
            }
        }
    }
}
