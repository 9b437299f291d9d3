/*
 * Tracks activity starts and stops across the app to detect when it comes back from the
 * background, and to apply a pending launcher icon change once it leaves. A started counter rises
 * in onActivityStarted and falls in onActivityStopped. A rise from zero after the first start
 * counts as a hot start and may show a splash ad, depending on VIP state and a ten second gap
 * since the last ad. The companion holds a weak reference to the live main activity, set on create
 * and cleared on destroy, which the ad fallback uses. When the counter drops to zero, a stored
 * alias name decides which launcher component is enabled.
 */
package com.jaldarex.privatehour

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import ads.SplashAdManager
import ads.AdManagerHolder
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaPreviewActivity
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackActivity
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities currently between onStart and onStop; zero means the app is in the
     * background.
     */
    private var startedCount = 0
    /**
     * Set on the first counted start, so the cold launch is never treated as a hot start.
     */
    private var initialStartDone = false

    override fun onActivityCreated(
        activity: Activity, savedInstanceState: Bundle?
    ) {
        if (activity is FEIXIANGMainActivity) {
            Log.d("AppActivityLifecycleCallbacks", "MainActivity created and saved")
            mainActivityRef = WeakReference(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FEIXIANGMainActivity) {
            mainActivityRef = null
            Log.d(
                "AppActivityLifecycleCallbacks", "MainActivity destroyed and reference cleared"
            )
        }
    }

    companion object {
        /**
         * Held weakly so these callbacks never keep a destroyed main activity in memory; readers
         * must expect a cleared referent.
         */
        var mainActivityRef: WeakReference<FEIXIANGMainActivity?>? = null
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("AppActivityLifecycleCallbacks", "前台: activity = $activity")
        // Runs on every start once privacy consent is stored, before the counter and page checks
        // below.
        if (MmkvSettings.getBoolean("KEY_PRIVACY_AGREE", false)) {
            AppContextHolder.appScope.launch {
                ShowOpenAdUtil.instance!!.hotStartCheck()
            }
        }
        // The post-increment keeps the old value: going from 0 to 1 yields 0 here, which marks a
        // return from the background. Feedback and preview pages are counted too, so their later
        // stop stays balanced.
        val previousStartedCount = startedCount++
        val isFeedbackOrPreview =
            activity is FEIXIANGFeedbackActivity || activity is FEIXIANGMediaPreviewActivity
        if (isFeedbackOrPreview) {
            Log.d("AppActivityLifecycleCallbacks", "前台: 反馈页面不展示开屏广告")
            return
        }
        // The first start that is not a feedback or preview page only sets the flag and shows no
        // ad.
        if (!initialStartDone) {
            initialStartDone = true
            return
        }
        // Hot start: first activity brought back to the foreground
        if (previousStartedCount == 0 && MmkvSettings.getBoolean("KEY_PRIVACY_AGREE", false)) {
            val isVip = ConfigHelper.vipState.value
            // Compared with false, so a null VIP state also skips the ad.
            if (isVip == false) {
                // With no ad manager the last time is 0, so the gap equals the current epoch time
                // and passes the 10000 ms check.
                val lastSplashTime: Long =
                    if (AdManagerHolder.adManager != null) AdManagerHolder.adManager!!.lastSplashShowTime else 0
                val currentTime = System.currentTimeMillis()
                val sinceLastSplash = currentTime - lastSplashTime
                Log.d("AppActivityLifecycleCallbacks", "热启动检测，距离上次广告间隔: $sinceLastSplash ms")
                // Example: last splash at 1,000,000 ms and now 1,012,000 ms gives 12000, which
                // allows an ad; a gap of 8000 would not.
                if (sinceLastSplash >= 10000 && ConfigHelper.vipState.value == false) {
                    val splashAdManager: SplashAdManager? =
                        if (AdManagerHolder.adManager != null) AdManagerHolder.adManager!!.splashAdManagerLazy.value else null
                    // A preloaded and ready ad opens in its own container activity; otherwise the
                    // ad manager is asked to show one on the main activity, if that activity is
                    // still alive.
                    if (splashAdManager != null && splashAdManager.splashAd != null && splashAdManager.splashAd!!.isReady) {
                        val intent =
                            Intent(activity, FEIXIANGSplashAdContainerActivity::class.java)
                        activity.startActivity(intent)

                    } else {
                        mainActivityRef?.get()?.let {
                            if (AdManagerHolder.adManager != null) {
                                AdManagerHolder.adManager!!.showSplashAd(it)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("AppActivityLifecycleCallbacks", "后台: activity = $activity")
        startedCount--
        if (startedCount <= 0) {
            val logoName = MmkvSettings.getString("change_logo_name", "")
            if (logoName.isNotBlank()) {
                // Disable every launcher alias, then enable only the chosen one
                val names = listOf(
                    "com.jaldarex.privatehour.feature.home.icon_replacement.LogoOneActivityJSD",
                    "com.jaldarex.privatehour.feature.home.icon_replacement.LogoTwoActivityJSD",
                    "com.jaldarex.privatehour.feature.home.icon_replacement.LogoThreeActivityJSD",
                    "com.jaldarex.privatehour.feature.home.icon_replacement.LogoFourActivityJSD",
                    "com.jaldarex.privatehour.feature.home.icon_replacement.LogoFiveActivityJSD",
                    "com.jaldarex.privatehour.feature.home.icon_replacement.LogoSixActivityJSD",
                    "com.jaldarex.privatehour.feature.home.icon_replacement.MainLogoActivityJSD"
                )
                for (name in names) {
                    val alias =
                        ComponentName(AppContextHolder.getContext(), name)
                    // DONT_KILL_APP keeps the process running while each component state changes.
                    AppContextHolder.getContext().packageManager.setComponentEnabledSetting(
                        alias,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
                val chosenAlias = ComponentName(AppContextHolder.getContext(), logoName)
                AppContextHolder.getContext().packageManager.setComponentEnabledSetting(
                    chosenAlias,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                // Clears the stored name, so the alias switch runs once per request and not on
                // every later stop.
                MmkvSettings.putValue("", "change_logo_name")
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
