/*
 * A bare activity that asks the shared manager to show the splash, using itself as both host and
 * listener.
 */
package com.jaldarex.privatehour

import android.app.Activity
import android.os.Bundle
import app.adinfo.AdError
import app.provider.SplashListener
import ads.AdManagerHolder

/** Shows the loaded splash ad on a return from the background and closes with it. */
class FEIXIANGSplashAdContainerActivity : Activity(), SplashListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = AdManagerHolder.adManager
        // Without a manager it finishes at once, so the user is never left on an empty screen.
        if (manager == null) finish() else manager.showSplash(this, this)
    }

    /**
     * Dismissal and failure both finish, so this screen always closes together with the ad.
     */
    override fun onDismissed() = finish()

    override fun onShowFailed(error: AdError?) = finish()
}
