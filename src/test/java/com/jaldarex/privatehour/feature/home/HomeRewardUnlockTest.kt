/*
 * Checks that rewarded ads started from the home screen advance or unlock content only when
 * watched to the end. setUp brings a consenting non-VIP user to the main screen, closes the start
 * splash that appears after five seconds, and keeps the home fragment. watch() clicks a button,
 * asserts a rewarded ad dialog is up, keeps it on screen for the given time and closes it.
 * Progress is read from FEIXIANGHomeViewModel, so the assertion after each watch shows what that
 * watch added.
 */
package com.jaldarex.privatehour.feature.home

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.jaldarex.privatehour.FEIXIANGMainActivity
import com.jaldarex.privatehour.InitSDK
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.databinding.FragmentHomeBinding
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoListActivity
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.mmkv.MMKV
import com.windmill.sdk.PlaceholderAd
import com.windmill.sdk.reward.WMRewardAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Rewarded-ad unlocks started from the home screen of a non-VIP user who agreed to the terms. */
@RunWith(RobolectricTestRunner::class)
class HomeRewardUnlockTest {
    private lateinit var main: FEIXIANGMainActivity
    private lateinit var home: FEIXIANGHomeFragment

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        AppContextHolder.init(app)
        MmkvSettings.putValue(true, "KEY_PRIVACY_AGREE")
        ConfigHelper.vipState.value = false
        // With the holder cleared, initTopOnOpenAd sets up the ad manager that this main screen
        // uses.
        ads.AdManagerHolder.adManager = null
        PlaceholderAd.current = null
        InitSDK.instance.initTopOnOpenAd()
        main = Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup().get()
        // Five seconds of looper time is when the start splash appears, so it can be closed before
        // any test begins.
        idle(5_000)
        // The start splash comes first; the user closes it.
        assertTrue(PlaceholderAd.current != null)
        closeAd()
        home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as FEIXIANGHomeFragment
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun closeAd() {
        val found = ArrayList<View>()
        PlaceholderAd.current!!.window!!.decorView.findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(found.single { it is Button }.performClick())
        idle()
    }

    /** Starts the rewarded ad and closes it after the given time on screen. */
    private fun watch(click: () -> Unit, ms: Long) {
        click()
        idle()
        val label = ArrayList<View>()
        // The rewarded label must be showing before any watch time passes, which shows the click
        // started the right ad.
        PlaceholderAd.current!!.window!!.decorView.findViewsWithText(label, "激励广告", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, label.size)
        idle(ms)
        closeAd()
    }

    @Test
    fun homeProgressAdvancesOnlyForAdsWatchedToTheEndAndUnlocksAfterTheRequiredCount() {
        val binding = home.binding as FragmentHomeBinding
        // Progress is kept per entry id, and this test follows Feature.StartUp's entry.
        val entry = Feature.StartUp.entryId
        assertEquals(View.VISIBLE, binding.shapeBlurView.visibility)
        binding.shapeBlurView.performClick()
        // Clicking the blurred panel opens progressWindow, whose confirm_button starts each ad.
        val window = home.progressWindow!!
        val watchButton = window.findViewById<View>(R.id.confirm_button)
        val start = FEIXIANGHomeViewModel.progressOf(entry).progress
        assertEquals(0.0, start, 0.001)

        watch({ watchButton.performClick() }, 3_000)
        // Three seconds is too short, so progress stays where it was.
        assertEquals(start, FEIXIANGHomeViewModel.progressOf(entry).progress, 0.001)

        watch({ watchButton.performClick() }, WMRewardAd.DURATION_MS)
        val afterOne = FEIXIANGHomeViewModel.progressOf(entry).progress
        // Each full watch adds 100 / ADS_TO_UNLOCK percent; with an ADS_TO_UNLOCK of 4, one watch
        // gives 25.0.
        assertEquals(start + 100.0 / FEIXIANGHomeViewModel.ADS_TO_UNLOCK, afterOne, 0.001)
        // The bar shows the percent cut to an Int, the title counts against ADS_TO_UNLOCK, and the
        // window stays open.
        assertEquals(afterOne.toInt(), window.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertTrue(window.findViewById<TextView>(R.id.title).text.contains("/${FEIXIANGHomeViewModel.ADS_TO_UNLOCK}"))
        assertTrue(window.isShowing)

        // The remaining ADS_TO_UNLOCK - 1 full watches bring progress to exactly 100, which closes
        // the window and unlocks the entry.
        repeat(FEIXIANGHomeViewModel.ADS_TO_UNLOCK - 1) {
            watch({ watchButton.performClick() }, WMRewardAd.DURATION_MS)
        }
        assertEquals(100.0, FEIXIANGHomeViewModel.progressOf(entry).progress, 0.001)
        assertFalse(window.isShowing)
        assertTrue(FEIXIANGHomeViewModel.isUnlocked())
        assertTrue(binding.shapeBlurView.visibility != View.VISIBLE)
    }

    @Test
    fun rewardDialogOpensTheChosenVideosOnlyForAnAdWatchedToTheEnd() {
        val binding = home.binding as FragmentHomeBinding
        // Child 2 is the third hot-video tab, and the list opened later must carry its type.
        binding.rvHotVideoTab.getChildAt(2).performClick()
        binding.IvVideoList.performClick()
        val dialog = home.rewardAdWindow!!
        watch({ dialog.findViewById<View>(R.id.confirm_button).performClick() }, 3_000)
        // Closing early shows the "广告提前关闭" (ad closed early) toast and starts nothing.
        assertEquals("广告提前关闭", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        binding.IvVideoList.performClick()
        val again = home.rewardAdWindow!!
        watch({ again.findViewById<View>(R.id.confirm_button).performClick() }, WMRewardAd.DURATION_MS)
        val list = shadowOf(main).nextStartedActivity
        assertEquals(FEIXIANGHotVideoListActivity::class.java.name, list.component?.className)
        // A full watch opens the list with video_type 2 from the chosen tab and closes the reward
        // dialog.
        assertEquals(2, list.getIntExtra("video_type", -1))
        assertFalse(again.isShowing)
    }
}
