/*
 * A lazy singleton that, on each hot start, makes sure a splash ad is being held for the next
 * return.
 */
package com.jaldarex.privatehour

import ads.AdManagerHolder

/** Keeps a splash ad loaded for the next return from the background. */
class ShowOpenAdUtil private constructor() {
    fun hotStartCheck() {
        // Creates the manager first if consent allows; otherwise the next line returns.
        InitSDK.instance.initTopOnOpenAd()
        val manager = AdManagerHolder.adManager ?: return
        // Needs the main activity to still be alive; once its weak reference is cleared, nothing
        // loads.
        val activity = AppActivityLifecycleCallbacks.mainActivityRef?.get() ?: return
        // Loads only when no splash ad is held, so repeated hot starts do not stack loads.
        if (manager.splashAdManagerLazy.value.splashAd == null) manager.loadSplash(activity)
    }

    companion object {
        @JvmStatic
        val instance: ShowOpenAdUtil? by lazy { ShowOpenAdUtil() }
    }
}
