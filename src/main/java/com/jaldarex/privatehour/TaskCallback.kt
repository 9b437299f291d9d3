/*
 * An interstitial listener that only logs a failure, and on a close opens the surprise packet on
 * the live main screen.
 */
package com.jaldarex.privatehour

import android.util.Log
import app.provider.InterstitialListener
import com.jaldarex.privatehour.dialog.FEIXIANGSurprisePacketDialog
import com.jaldarex.privatehour.feature.home.HomeTrackingHelper

/**
 * Listener of the interstitial the home screen shows after the coupon popup closes (kind 2). Once
 * it closes, the main screen offers the surprise packet, whose video holds the coupon.
 */
class TaskCallback(val kind: Int) : InterstitialListener {
    override fun onShowFailed(error: app.adinfo.AdError?) {
        // A failed show is only logged; no packet is offered.
        Log.d("Home", "interstitial $kind failed: $error")
    }

    override fun onDismissed() {
        Log.d("Home", "interstitial $kind closed")
        // If the main screen is gone, the packet is skipped.
        val main = AppActivityLifecycleCallbacks.mainActivityRef?.get() ?: return
        // The packet gets a bound reference to the main screen's openCoupon, so the coupon opens
        // on that same instance.
        FEIXIANGSurprisePacketDialog(main, HomeTrackingHelper(main::openCoupon)).show()
    }
}
