package com.jaldarex.privatehour

import android.util.Log
import app.provider.InterstitialListener

/**
 * Listener of the interstitial the home screen shows after the coupon popup closes (kind 2); it
 * only logs how the ad ended.
 */
class TaskCallback(val kind: Int) : InterstitialListener {
    override fun onShowFailed(error: app.adinfo.AdError?) {
        Log.d("Home", "interstitial $kind failed: $error")
    }

    override fun onDismissed() {
        Log.d("Home", "interstitial $kind closed")
    }
}
