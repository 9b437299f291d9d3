package com.jaldarex.privatehour

import android.app.Application
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.mmkv.MMKV

/**
 * Sets up the context holder and the settings store before any screen reads them, and registers the
 * activity callbacks that run the hot-start splash and the launcher-icon switch.
 */
class AppVP : Application() {

    override fun onCreate() {
        super.onCreate()
        lazyHolder = this
        AppContextHolder.init(this)
        MMKV.initialize(this)
        MmkvSettings.init()
        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
    }

    companion object {
        /**
         * The running application, set first thing in onCreate.
         */
        lateinit var lazyHolder: AppVP
    }
}
