/*
 * Empty defaults let the splash container activity override just dismissal and failure, both of
 * which close it.
 */
package app.provider

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError

/** Splash-ad events; each implementer overrides the ones it needs. */
interface SplashListener {
    fun onShown(adInfo: AdDisplayInfo?) {}
    fun onDismissed() {}
    fun onShowFailed(error: AdError?) {}
    fun onClicked(adInfo: AdDisplayInfo?) {}
}
