/*
 * The application class whose onCreate runs before any screen.
 */
package com.jaldarex.privatehour

import android.app.Application
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.FeedbackUploader
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.mmkv.MMKV

/**
 * Sets up the context holder and the settings store before any screen reads them, registers the
 * activity callbacks that run the hot-start splash and the launcher-icon switch, and gives the
 * feedback uploader its storage service.
 */
class AppVP : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything started later in onCreate can already reach the application.
        lazyHolder = this
        AppContextHolder.init(this)
        // MMKV must be initialised before MmkvSettings.init, which builds on the store.
        MMKV.initialize(this)
        MmkvSettings.init()
        // Registered once for the process, so every activity created afterwards passes through
        // these callbacks.
        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
        // Only the region is configured here; the uploader holds this service for every later
        // upload.
        FeedbackUploader.cosXmlService =
            CosXmlService(this, CosXmlServiceConfig.Builder().setRegion("ap-guangzhou").builder())
    }

    companion object {
        /**
         * The running application, set first thing in onCreate.
         */
        lateinit var lazyHolder: AppVP
    }
}
