/*
 * Builds interstitial listeners that run the reporting and wait-ending callbacks before passing
 * each ad event on to a plain AdListener. The call order inside each handler is fixed so that
 * listeners always see the reports already made.
 */
package factory

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import app.provider.AdListener
import app.provider.InterstitialListener
import com.jaldarex.privatehour.ActivityAdAction
import com.jaldarex.privatehour.FeatureAdAction
import com.jaldarex.privatehour.FeatureAdResult

object FeatureAdListenerFactory {
    /** An interstitial listener that reports, ends the wait, then tells listener. */
    fun create(listener: AdListener, failReport: FeatureAdResult, showReport: FeatureAdAction, endWait: ActivityAdAction) =
        object : InterstitialListener {
            // The show is reported before the listener hears of it; no wait ends on a show.
            override fun onShown(adInfo: AdDisplayInfo?) {
                showReport(adInfo)
                listener.onAdShown(adInfo)
            }

            override fun onShowFailed(error: AdError?) {
                // On failure the order is report, end the wait, then notify, so the listener runs
                // with the wait already over.
                failReport(error)
                endWait()
                listener.onAdFailed(error)
            }

            override fun onDismissed() {
                endWait()
                listener.onDismissed()
            }

            // Clicks are only forwarded; nothing is reported.
            override fun onClicked(adInfo: AdDisplayInfo?) = listener.onAdClicked(adInfo)
        }
}
