package com.jaldarex.privatehour

import com.bumptech.glide.c

/** Keeps a splash ad loaded for the next return from the background. */
class ShowOpenAdUtil private constructor() {
    fun hotStartCheck() {
        InitSDK.instance.initTopOnOpenAd()
        val manager = c.c ?: return
        val activity = AppActivityLifecycleCallbacks.mainActivityRef?.get() ?: return
        if (manager.splashAdManagerLazy.value.splashAd == null) manager.loadSplash(activity)
    }

    companion object {
        @JvmStatic
        val instance: ShowOpenAdUtil? by lazy { ShowOpenAdUtil() }
    }
}
