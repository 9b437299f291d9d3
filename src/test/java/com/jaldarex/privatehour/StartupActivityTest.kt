/*
 * Drives FEIXIANGStartupActivity under Robolectric against the shared BackendServer. It checks the
 * first-start privacy dialog and its two links, and where the startup progress leads for VIP and
 * non-VIP users. Activities are built through start() or launchToMain(), which record their
 * controllers in started so tearDown can end each one. Values written to MmkvSettings and
 * ConfigHelper before a start decide which path that start takes. Timed progress is advanced by
 * idling the main looper for a fixed span, except where launchToMain waits on background
 * coroutines.
 */
package com.jaldarex.privatehour

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.jaldarex.privatehour.feature.home.FEIXIANGXiaoShiPingFragmentV2
import com.jaldarex.privatehour.feature.subscription.SubPayActivity
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings
import com.windmill.sdk.PlaceholderAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // startShared hands back the one server the tests share; the handle is kept so a test can
        // change its answers, as setVip does below.
        server = BackendServer.startShared()
        // Each test starts as a non-VIP user unless it sets otherwise.
        ConfigHelper.setVip(false)
        // Runs whatever the VIP change posted to the main looper before any activity is built.
        ShadowLooper.idleMainLooper()
    }

    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // The config LiveData outlive an activity; destroying it removes its observers.
        started.forEach { it.pause().stop().destroy() }
    }

    private fun start(): FEIXIANGStartupActivity {
        val controller = Robolectric.buildActivity(FEIXIANGStartupActivity::class.java).setup()
        started += controller
        return controller.get()
    }

    /**
     * Finds a view by id anywhere in the activity window, where the tests look for the dialog's
     * buttons and text; null once no such view is attached.
     */
    private fun Activity.windowView(id: Int): View? = window.decorView.findViewById(id)

    @Test
    fun firstStartShowsPrivacyDialogAndAgreeStoresConsentAndStartsProgress() {
        val activity = start()
        // Before consent the progress bar stays invisible; agreeing is what makes it visible.
        assertEquals(View.INVISIBLE, activity.binding.progressBar.visibility)

        activity.windowView(R.id.submitTv)!!.performClick()

        // The default of false means a missing key reads as not agreed.
        assertTrue(MmkvSettings.getBoolean("KEY_PRIVACY_AGREE", false))
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        // Null shows the dialog was removed, not merely covered by the progress.
        assertNull(activity.windowView(R.id.submitTv))
    }

    @Test
    fun declineClosesTheAppAndStoresNothing() {
        val activity = start()
        activity.windowView(R.id.cancelTv)!!.performClick()

        assertTrue(activity.isFinishing)
        // Declining only finishes the activity; the false read shows no consent was written.
        assertFalse(MmkvSettings.getBoolean("KEY_PRIVACY_AGREE", false))
    }

    @Test
    fun eachLinkOpensTheTermsPageWithItsUrlAndType() {
        val activity = start()
        val text = (activity.windowView(R.id.desTv) as TextView).text as Spanned
        val opened = listOf("《用户协议》", "《隐私政策》").map { link ->
            val at = text.toString().indexOf(link)
            // getSpans over the link's first character picks the span covering that link; first()
            // fails if none is there.
            text.getSpans(at, at + 1, ClickableSpan::class.java).first().onClick(activity.binding.root)
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(FEIXIANGPrivacyTermPageActivity::class.java.name, next.component!!.className)
            // The user agreement link, for example, yields 0 to "user_agreement.html"; the -1
            // default would expose a missing type.
            next.getIntExtra("type", -1) to next.getStringExtra("url")!!.substringAfterLast('/')
        }
        assertEquals(listOf(0 to "user_agreement.html", 1 to "privacy_policy.html"), opened)
    }

    @Test
    fun aVipUsersSecondStartSkipsTheDialogAndTheProgressEndsOnTheMainScreen() {
        MmkvSettings.putValue(true, "KEY_PRIVACY_AGREE")
        // The user is VIP on the server, and the earlier start cached it.
        server.setVip(true)
        ConfigHelper.setVip(true)
        ShadowLooper.idleMainLooper()
        val activity = start()
        assertNull(activity.windowView(R.id.submitTv))

        // Seven seconds of looper time is enough for the progress to reach 100 in these tests.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)

        assertEquals(100, activity.binding.progressBar.progress)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FEIXIANGMainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withEntryOneOnANonVipUserSeesTheVipPageAndThenTheMainScreen() {
        MmkvSettings.putValue(true, "KEY_PRIVACY_AGREE")
        val activity = start()

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)

        // The VIP page is started for a result, so it comes from the for-result queue rather than
        // nextStartedActivity.
        val vipPage = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SubPayActivity::class.java.name, vipPage.intent.component!!.className)
        // RESULT_OK here and RESULT_CANCELED in launchToMain both lead on to the main screen.
        shadowOf(activity).receiveResult(vipPage.intent, Activity.RESULT_OK, Intent())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FEIXIANGMainActivity::class.java.name, next.component!!.className)
    }

    /**
     * A non-VIP user's first launcher start with the stand-in as it ships: agree, the config
     * arrives, the progress ends on the VIP page, and closing it opens the main screen.
     */
    private fun launchToMain(): FEIXIANGMainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent makes this start differ from start(); the splash and tab tests below
        // rely on it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(FEIXIANGStartupActivity::class.java, launch).setup()
        started += controller
        val startup = controller.get()
        startup.windowView(R.id.submitTv)!!.performClick()
        // This start's config load, answers and callback included, ends before the progress does.
        val background = AppContextHolder.appScope.coroutineContext.job
        // The 30-second cap lets a coroutine that never ends fail the test instead of hanging it.
        val end = System.currentTimeMillis() + 30_000
        while (background.children.any() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The coroutines run on other threads, so the loop sleeps to give them time and idles
            // the looper to run what they post.
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        val vipPage = shadowOf(startup).nextStartedActivityForResult
        shadowOf(startup).receiveResult(vipPage.intent, Activity.RESULT_CANCELED, Intent())
        // Robolectric does not launch the next activity itself, so the intent the startup screen
        // sent is built into the main activity here.
        val main = Robolectric.buildActivity(FEIXIANGMainActivity::class.java, shadowOf(startup).nextStartedActivity).setup()
        started += main
        return main.get()
    }

    @Test
    fun aLauncherStartShowsTheStartSplashOnTheMainScreenFiveSecondsLater() {
        launchToMain()
        // At four seconds no ad shows; one more second brings the start splash, found by its label
        // "开屏广告".
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertNull(PlaceholderAd.current)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val label = ArrayList<View>()
        PlaceholderAd.current!!.window!!.decorView.findViewsWithText(label, "开屏广告", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, label.size)
    }

    @Test
    fun aLauncherStartShowsThePrivateSpaceTabWithItsLockedPanel() {
        val main = launchToMain()
        val tab = main.binding.navView.menu.findItem(R.id.navigation_xsp)
        assertTrue(tab.isVisible)

        main.binding.navView.selectedItemId = R.id.navigation_xsp
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // single() requires exactly one child fragment in the nav host, the tab just selected.
        val panel = host.childFragmentManager.fragments.single() as FEIXIANGXiaoShiPingFragmentV2
        // isShown needs the view and all its parents visible, so the locked panel's unlock text is
        // really on screen.
        assertTrue(panel.binding.unlockTv.isShown)
    }
}
