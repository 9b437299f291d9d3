/*
 * Small callback objects the main screen hands to the ad manager. Each holds the activity and a
 * kind or feature. Each turns one ad event into a flag, a cancellation or a report through
 * AdFeatureUtil or ViewUtils.
 */
package com.jaldarex.privatehour

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import app.provider.AdListener
import app.provider.InterstitialListener
import app.provider.SplashListener
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.ReportUtil.DotAdType
import com.jaldarex.privatehour.utils.ViewUtils

/** The main screen's ad callbacks. */
class DefaultInterstitialListener(val kind: Int) : InterstitialListener

/** A main-screen interstitial that showed: a tab change within six seconds shows no other. */
class MainAdCallback(val activity: FEIXIANGMainActivity) : AdListener {
    override fun onAdShown(adInfo: AdDisplayInfo?) {
        // Only sets the flag; nothing here resets it, and the six-second check reads it on the
        // activity.
        activity.adShown = true
    }
}

/** Reports a feature's interstitial: kinds 0 and 1 its show, 2 its click. */
class FeatureAdAction(val activity: FEIXIANGMainActivity, val feature: Feature, val kind: Int) : (AdDisplayInfo?) -> Unit {
    override fun invoke(adInfo: AdDisplayInfo?) {
        // A click is logged directly as ad_click with the feature's entry id and the interstitial
        // type. Any other kind goes through reportAdEvent with the received ad data.
        if (kind == 2) {
            ViewUtils.logEvent("ad_click", mapOf("ad_index" to feature.entryId, "ad_type" to DotAdType.Interstitial.description))
        } else {
            AdFeatureUtil.reportAdEvent(adInfo, feature, DotAdType.Interstitial, false)
        }
    }
}

/** Ends the wait for an interstitial on the main screen (its loading window). */
class ActivityAdAction(val activity: FEIXIANGMainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        // The wait for the ad is ended through the activity's own cancellation, whichever kind
        // triggered it.
        activity.cancelPendingWork()
    }
}

/** Reports a feature's interstitial that could not show. */
class FeatureAdResult(val activity: FEIXIANGMainActivity, val feature: Feature, val isFirstScreen: Boolean) : (AdError?) -> Unit {
    override fun invoke(error: AdError?) {
        // The error may be null and is passed on unchanged.
        AdFeatureUtil.reportAdFailure(error, feature, DotAdType.Interstitial)
    }
}

/** Reports the start splash ad's show. */
class SplashAdCallback(val activity: FEIXIANGMainActivity, val kind: Int) : SplashListener {
    override fun onShown(adInfo: AdDisplayInfo?) {
        // The start splash is always reported under Feature.StartUp.
        AdFeatureUtil.reportAdEvent(adInfo, Feature.StartUp, DotAdType.Splash, false)
    }

    override fun onShowFailed(error: AdError?) {
        // A splash failure uses the same feature and type as a show, through reportAdFailure.
        AdFeatureUtil.reportAdFailure(error, Feature.StartUp, DotAdType.Splash)
    }
}
