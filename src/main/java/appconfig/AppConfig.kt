/*
 * App constants plus a factory for interstitial listeners that wraps a caller's listener with
 * reporting hooks. The hooks run first, then the wrapped listener.
 */
package appconfig

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import app.provider.InterstitialListener
import netconfig.NetworkConfig

object AppConfig {
    const val VERSION_CODE = 1
    const val VERSION_NAME = "1.0"

    /** The member agreement page, which the backend serves under its base address. */
    @JvmField
    val memberContentUrl = NetworkConfig.baseUrl + "pages/member_agreement.html"

    /** An interstitial listener that runs the show and click reports, then tells listener. */
    fun build(listener: InterstitialListener, showReport: (AdDisplayInfo?) -> Unit, clickReport: (AdDisplayInfo?) -> Unit, noAd: () -> Unit) =
        object : InterstitialListener {
            override fun onShown(adInfo: AdDisplayInfo?) {
                // The show report runs before the wrapped listener is told.
                showReport(adInfo)
                listener.onShown(adInfo)
            }

            override fun onShowFailed(error: AdError?) {
                // noAd runs before the failure reaches the wrapped listener.
                noAd()
                listener.onShowFailed(error)
            }

            // A dismissal has no report; it only passes through.
            override fun onDismissed() = listener.onDismissed()

            override fun onClicked(adInfo: AdDisplayInfo?) {
                clickReport(adInfo)
                listener.onClicked(adInfo)
            }
        }
}
