/*
 * Exercises the app's ad classes over PlaceholderAd, which shows each ad as a dialog carrying a
 * label and a close button. Tests read what is on screen through adOnScreen and end ads through
 * closeAd. Timing rules are checked by advancing the main looper with idle(ms): a reward needs the
 * ad on screen long enough, interstitials keep a gap, and splashes wait and skip VIP users.
 * RewardAdManager, PlaceholderAd.current, AdManagerHolder.adManager and ConfigHelper.vipState
 * outlive a test. They are therefore reset in setUp or at the end of the tests that change them.
 */
package com.jaldarex.privatehour.ads

import admanager.RewardAdManager
import admanager.RewardCallback
import ads.NativeAdListener
import ads.NativeAdRender
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import app.encrypt.pin.DispatchFunction2
import app.provider.AdListener
import app.provider.InterstitialListener
import app.provider.ValueMapper
import com.jaldarex.jinshida_sdk.ad.AdCallback
import com.jaldarex.jinshida_sdk.ad.AdManager
import com.jaldarex.privatehour.AppActivityLifecycleCallbacks
import com.jaldarex.privatehour.FEIXIANGMainActivity
import com.jaldarex.privatehour.FEIXIANGSplashAdContainerActivity
import com.jaldarex.privatehour.FEIXIANGStartupActivity
import com.jaldarex.privatehour.InitSDK
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.StartupAdRetryCallback
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.mmkv.MMKV
import com.windmill.sdk.PlaceholderAd
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.natives.WMNativeAdContainer
import com.windmill.sdk.natives.WMNativeAdData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The ad jobs through the project's ad classes over the ad stand-in: rewarded unlocks, feature
 * interstitials, the home native ad, the load retry and the hot-start splash.
 */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    /**
     * A bare Activity hosts ads in the tests that don't need the app's own screens.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // MMKV is initialized before MmkvSettings is used anywhere in these tests.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The short-video rewarded ad as a fresh start has it: an earlier test's load may have been
        // dropped with its looper, leaving an ad that never finishes loading.
        RewardAdManager.rewardAd = null
        // The load state and pending show are reset together with the ad, so
        // RewardAdManager.showReward begins from nothing.
        RewardAdManager.loadState = 0
        RewardAdManager.pendingShow = false
        // Clears any ad dialog left by an earlier test, so adOnScreen and the null checks see only
        // this test's ads.
        PlaceholderAd.current = null
    }

    /**
     * Moves the main looper's clock on by ms and runs everything due by then; with 0 it runs only
     * what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Presses the close button of the placeholder ad on screen. */
    private fun closeAd() {
        val found = ArrayList<View>()
        PlaceholderAd.current!!.window!!.decorView.findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT)
        // single() fails unless exactly one Button carries the close text, and performClick must
        // report that a listener handled it; idle then runs the close callbacks.
        assertTrue(found.single { it is Button }.performClick())
        idle()
    }

    /** The label of the placeholder ad on screen, or null when none shows. */
    private fun adOnScreen(): String? = PlaceholderAd.current?.let { dialog ->
        listOf("开屏广告", "插屏广告", "激励广告").firstOrNull { label ->
            ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
    }

    /** The main screen as a user who agreed to the terms reaches it, VIP or not. */
    private fun mainScreen(vip: Boolean): FEIXIANGMainActivity {
        MmkvSettings.putValue(true, "KEY_PRIVACY_AGREE")
        // Set before the activity is built, so the main screen has the VIP state from creation.
        ConfigHelper.vipState.value = vip
        // With the holder cleared, initTopOnOpenAd puts a manager in place; the VIP case below
        // reads it back with !!.
        ads.AdManagerHolder.adManager = null
        InitSDK.instance.initTopOnOpenAd()
        val main = Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup().get()
        idle()
        return main
    }

    @Test
    fun tabChangeShowsAnInterstitialNotTwiceWithinSixSecondsAndNeverForVip() {
        val main = mainScreen(vip = false)
        main.binding.navView.selectedItemId = R.id.navigation_mine
        idle()
        // For a non-VIP user, switching to the mine tab shows an interstitial at once.
        assertEquals("插屏广告", adOnScreen())
        closeAd()
        // Two seconds later is still inside the six-second gap, so the next tab change switches
        // tabs but shows no ad.
        idle(2_000)
        main.binding.navView.selectedItemId = R.id.navigation_home
        idle()
        assertNull(adOnScreen())
        assertEquals(R.id.navigation_home, main.binding.navView.selectedItemId)

        val vipMain = mainScreen(vip = true)
        // An interstitial is loaded first, so no ad can only mean the VIP rule, not a missing
        // load.
        ads.AdManagerHolder.adManager!!.loadInterstitial(vipMain)
        idle()
        vipMain.binding.navView.selectedItemId = R.id.navigation_mine
        idle()
        assertNull(adOnScreen())
        // Both singletons are put back for the tests that follow.
        ConfigHelper.vipState.value = false
        ads.AdManagerHolder.adManager = null
    }

    @Test
    fun startSplashShowsOverTheMainScreenAndClosesToIt() {
        val main = mainScreen(vip = false)
        assertNull(adOnScreen())
        // The start splash appears after five seconds on the main screen, not before.
        idle(5_000)
        assertEquals("开屏广告", adOnScreen())
        closeAd()
        assertNull(PlaceholderAd.current)
        // Closing the splash leaves the main screen running.
        assertFalse(main.isFinishing)

        mainScreen(vip = true)
        // Six seconds covers the five-second delay, so no splash here means VIP users skip it.
        idle(6_000)
        assertNull(adOnScreen())
        ConfigHelper.vipState.value = false
        ads.AdManagerHolder.adManager = null
    }

    /**
     * Records callbacks in arrival order; both show callbacks write "shown" and both failure
     * callbacks write "failed", so the lists don't tell the listener interfaces apart.
     */
    private class Events : AdListener, InterstitialListener {
        val seen = mutableListOf<String>()
        override fun onAdShown(adInfo: AdDisplayInfo?) { seen += "shown" }
        override fun onAdRewarded(adInfo: AdDisplayInfo?) { seen += "rewarded" }
        override fun onAdFailed(error: AdError?) { seen += "failed" }
        override fun onAdClosed(adInfo: AdDisplayInfo?) { seen += "closed" }
        override fun onDismissed() { seen += "dismissed" }
        override fun onShown(adInfo: AdDisplayInfo?) { seen += "shown" }
        override fun onShowFailed(error: AdError?) { seen += "failed" }
    }

    @Test
    fun rewardedAdWatchedToTheEndGrantsItsReward() {
        val manager = AdManager(activity)
        manager.loadReward(activity)
        idle()
        val events = Events()
        manager.showReward(activity, events)
        idle(15_000)
        closeAd()
        // The events come in this order: shown, then rewarded after fifteen seconds on screen,
        // then closed and dismissed when the close button is pressed.
        assertEquals(listOf("shown", "rewarded", "closed", "dismissed"), events.seen)
    }

    @Test
    fun rewardedAdClosedEarlyGrantsNothing() {
        val manager = AdManager(activity)
        manager.loadReward(activity)
        idle()
        val events = Events()
        manager.showReward(activity, events)
        idle(5_000)
        closeAd()
        // Twenty more seconds after closing show that a closed ad never grants its reward later.
        idle(20_000)
        assertEquals(listOf("shown", "closed", "dismissed"), events.seen)
    }

    @Test
    fun rewardedAdNotLoadedYetShowsOnceLoaded() {
        val manager = AdManager(activity)
        val events = Events()
        manager.showReward(activity, events)
        // Showing before any load does nothing at once; the load completes on the looper and the
        // ad then shows without a second call.
        assertTrue(events.seen.isEmpty())
        idle()
        assertEquals(listOf("shown"), events.seen)
        idle(15_000)
        closeAd()
        assertEquals(listOf("shown", "rewarded", "closed", "dismissed"), events.seen)
    }

    @Test
    fun shortVideoRewardTellsWhetherTheAdRanToTheEnd() {
        val results = mutableListOf<Boolean>()
        val callback = object : RewardCallback {
            override fun onRewardChanged(isReward: Boolean) { results += isReward }
        }
        RewardAdManager.showReward(activity, callback)
        idle()
        idle(15_000)
        closeAd()
        RewardAdManager.showReward(activity, callback)
        idle()
        idle(3_000)
        closeAd()
        // One result per show: fifteen seconds on screen gives true, and closing after three gives
        // false.
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun featureInterstitialShowsAndCloses() {
        val manager = AdManager(activity)
        manager.loadInterstitial(activity)
        idle()
        val events = Events()
        manager.showInterstitial(activity, events)
        idle()
        closeAd()
        // An interstitial reports shown and dismissed, with no closed event as a rewarded ad has.
        assertEquals(listOf("shown", "dismissed"), events.seen)
    }

    @Test
    fun interstitialNotLoadedYetFailsAndLoadsOne() {
        val manager = AdManager(activity)
        val events = Events()
        manager.showInterstitial(activity, events)
        // Showing before a load fails at once, and the same call starts a load that is ready after
        // idling.
        assertEquals(listOf("failed"), events.seen)
        idle()
        assertTrue(manager.getListenerRegistry().interstitialAd!!.isReady)
    }

    @Test
    fun homeNativeAdRendersAndReportsItsShowOncePerLoad() {
        val manager = AdManager(activity)
        var storedWhenLoaded: Boolean? = null
        manager.loadNative(activity, object : app.provider.AdLoadResultListener {
            // Checked inside onLoaded, so the ad data list is already stored when listeners hear
            // of the load.
            override fun onLoaded() { storedWhenLoaded = manager.nativeAdLazy.value.adDataList != null }
            override fun onLoadFailed(error: AdError?) {}
        })
        idle()
        assertEquals(true, storedWhenLoaded)
        val data = manager.nativeAdLazy.value.nativeAd!!.nativeADDataList!![0]
        data.setInteractionListener(NativeAdListener(ValueMapper(12), ValueMapper(11), AdCallback(), DispatchFunction2(3)))
        val before = AdFeatureUtil.reportedLoadIds.size
        // The same ad data is bound to two fresh containers; each gets one child view, yet the
        // count grows by one.
        repeat(2) {
            val container = WMNativeAdContainer(activity)
            data.connectAdToView(activity, container, NativeAdRender())
            idle()
            assertEquals(1, container.childCount)
        }
        assertEquals(before + 1, AdFeatureUtil.reportedLoadIds.size)
        // Reports are kept by loadId, which is why a second render of the same load adds nothing.
        assertTrue(AdFeatureUtil.reportedLoadIds.contains(data.adInfo.loadId))
    }

    @Test
    fun nativeAdWithoutAnIconHidesTheIconTheReusedViewShowedBefore() {
        val render = NativeAdRender()
        val withIcon = object : WMNativeAdData(AdInfo("native", "1")) {
            override fun getIconUrl() = "file:///android_asset/icon.png"
        }
        val view = render.createView(activity, 0)
        render.renderAdView(view, withIcon)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.img_logo)!!.visibility)

        // The first view changes after rendering into createView's new result, so
        // createView(activity, 0) returns that same view; an ad with no icon then hides the logo
        // the earlier ad made visible.
        render.renderAdView(render.createView(activity, 0), WMNativeAdData(AdInfo("native", "2")))
        assertEquals(View.GONE, view.findViewById<View>(R.id.img_logo)!!.visibility)
    }

    @Test
    fun failedLoadRequestsTheSameAdTypeAgain() {
        val manager = AdManager(activity)
        // Built without setup(), so the startup activity is never created and none of its own
        // start runs.
        val startup = Robolectric.buildActivity(FEIXIANGStartupActivity::class.java).get()
        manager.loadReward(activity)
        val first = manager.callbackRegistry.rewardedAd
        StartupAdRetryCallback(manager, startup, 2).onLoadFailed(AdError(1, "no fill"))
        assertNotNull(manager.callbackRegistry.rewardedAd)
        // The failed load must put a new rewarded ad in place, neither leaving the old one nor
        // clearing it.
        assertNotSame(first, manager.callbackRegistry.rewardedAd)
    }

    @Test
    fun hotStartSplashShowsOnlyAfterTenSecondsAndNeverForVip() {
        MmkvSettings.putValue(true, "KEY_PRIVACY_AGREE")
        ConfigHelper.vipState.value = false
        val manager = AdManager(activity)
        ads.AdManagerHolder.adManager = manager
        manager.loadSplash(activity)
        idle()
        val callbacks = AppActivityLifecycleCallbacks()
        callbacks.onActivityStarted(activity) // cold start: no ad here
        callbacks.onActivityStopped(activity)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A show five seconds ago is inside the ten-second gap, so coming back from the background
        // starts nothing.
        manager.lastSplashShowTime = System.currentTimeMillis() - 5_000
        callbacks.onActivityStarted(activity)
        callbacks.onActivityStopped(activity)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Eleven seconds ago passes the gap, so the next start opens
        // FEIXIANGSplashAdContainerActivity.
        manager.lastSplashShowTime = System.currentTimeMillis() - 11_000
        callbacks.onActivityStarted(activity)
        callbacks.onActivityStopped(activity)
        assertEquals(FEIXIANGSplashAdContainerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Switching to VIP alone must stop the next start from opening the splash.
        ConfigHelper.vipState.value = true
        callbacks.onActivityStarted(activity)
        callbacks.onActivityStopped(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
        ConfigHelper.vipState.value = false
        ads.AdManagerHolder.adManager = null
    }

    @Test
    fun splashContainerClosesWithTheAd() {
        val manager = AdManager(RuntimeEnvironment.getApplication())
        ads.AdManagerHolder.adManager = manager
        manager.loadSplash(activity)
        idle()
        val controller = Robolectric.buildActivity(FEIXIANGSplashAdContainerActivity::class.java).setup()
        idle()
        assertFalse(controller.get().isFinishing)
        // Creating the container shows the splash and records its show time, the value the
        // hot-start gap compares against.
        assertTrue(manager.lastSplashShowTime > 0)
        closeAd()
        // Closing the ad finishes the container as well.
        assertTrue(controller.get().isFinishing)
        ads.AdManagerHolder.adManager = null
    }
}
