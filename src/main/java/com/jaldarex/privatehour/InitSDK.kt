/*
 * A lazily created singleton. initThirdSdk stores the startup screen when the given activity is
 * one, then creates the global ad manager. ShowOpenAdUtil calls initTopOnOpenAd directly.
 */
package com.jaldarex.privatehour

import android.app.Activity
import ads.AdManagerHolder
import com.jaldarex.jinshida_sdk.ad.AdManager
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.MmkvSettings

/** Starts the ad SDK once the user has agreed to the privacy terms. */
class InitSDK private constructor() {
    private var startup: FEIXIANGStartupActivity? = null

    fun initThirdSdk(activity: Activity) {
        startup = activity as? FEIXIANGStartupActivity
        initTopOnOpenAd()
    }

    /** Creates the global ad manager (once), with the startup screen's load-retry callbacks. */
    fun initTopOnOpenAd() {
        // Does nothing if the manager already exists or privacy consent is not stored, so repeated
        // calls create at most one manager.
        if (AdManagerHolder.adManager != null || !MmkvSettings.getBoolean("KEY_PRIVACY_AGREE", false)) return
        val manager = AdManager(AppContextHolder.getContext())
        // Retry callbacks for load types 0 to 3 are attached only when a startup activity was
        // stored; otherwise the manager gets none.
        startup?.let { activity ->
            for (type in 0..3) manager.loadCallbacks[type] = StartupAdRetryCallback(manager, activity, type)
        }
        // Published last, after its callbacks are attached, so readers never get a manager that is
        // still being set up.
        AdManagerHolder.adManager = manager
    }

    companion object {
        val instance: InitSDK by lazy { InitSDK() }
    }
}
