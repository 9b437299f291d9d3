/*
 * Every method does nothing by default. DefaultInterstitialListener therefore implements it with
 * no body, and TaskCallback overrides only two methods.
 */
package app.provider

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError

/** Interstitial-ad events; each implementer overrides the ones it needs. */
interface InterstitialListener {
    fun onShown(adInfo: AdDisplayInfo?) {}
    fun onShowFailed(error: AdError?) {}
    fun onDismissed() {}
    fun onClicked(adInfo: AdDisplayInfo?) {}
}
