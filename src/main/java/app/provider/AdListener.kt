/*
 * Every method has an empty default body, so an implementer such as MainAdCallback overrides only
 * onAdShown and ignores the rest.
 */
package app.provider

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError

/** Rewarded-ad events; each implementer overrides the ones it needs. */
interface AdListener {
    fun onAdLoaded(adInfo: AdDisplayInfo?) {}
    fun onAdShown(adInfo: AdDisplayInfo?) {}
    fun onAdClicked(adInfo: AdDisplayInfo?) {}
    fun onAdFailed(error: AdError?) {}
    fun onAdRewarded(adInfo: AdDisplayInfo?) {}
    fun onAdClosed(adInfo: AdDisplayInfo?) {}
    fun onDismissed() {}
}
