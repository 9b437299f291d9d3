/*
 * Adapts the interstitial callbacks to a plain action plus the activity's pending-work cleanup. A
 * successful show clears the pending work and leaves the action for onDismissed. A failed show
 * does both at once, so the feature still opens without an ad.
 */
package com.jaldarex.privatehour.feature.home

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import app.provider.InterstitialListener
import com.jaldarex.privatehour.base.BaseActivity

/**
 * The interstitial in front of a feature: the loading window goes once the ad shows, and the
 * feature runs once the ad closes or cannot show.
 */
class AdResultAction(val action: () -> Unit, val activity: BaseActivity<*>) : InterstitialListener {
    override fun onShown(adInfo: AdDisplayInfo?) {
        activity.cancelPendingWork()
    }

    override fun onShowFailed(error: AdError?) {
        activity.cancelPendingWork()
        action()
    }

    override fun onDismissed() {
        action()
    }
}
