/*
 * A Robolectric test that turns on the short-video tab through config and opens it. It clicks the
 * tab's unlock button and walks the placeholder rewarded ad through to the activity that the ad's
 * result starts.
 */
package com.jaldarex.privatehour

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.navigation.findNavController
import backend.BackendServer
import com.jaldarex.privatehour.feature.home.FEIXIANGXiaoShiPingFragmentV2
import com.jaldarex.privatehour.feature.home.private_space.PrivateSpaceActivity
import com.jaldarex.privatehour.utils.ConfigHelper
import com.windmill.sdk.PlaceholderAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The short-video tab: shown while the config's xsp flag is on; its button runs the rewarded-ad task. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoTabTest {
    /**
     * Advances the main looper's clock by ms and runs whatever falls due; with 0 it runs only work
     * that is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun withTheFlagOnTheTabShowsAndItsRewardedAdOpensThePrivateSpace() {
        // The shared backend must be answering before the main activity starts its requests.
        BackendServer.startShared()
        val main = Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup().get()
        idle(6_000) // past the main screen's own delayed start-up ads
        val tab = main.binding.navView.menu.findItem(R.id.navigation_xsp)
        // The tab starts hidden; only the config flag shows it.
        assertFalse(tab.isVisible)

        ConfigHelper.setShowXspTab(true)
        // Idling lets the flag change reach the menu.
        idle()
        assertTrue(tab.isVisible)

        main.binding.navView.selectedItemId = R.id.navigation_xsp
        idle()
        assertEquals(R.id.navigation_xsp, main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // single() also asserts that the host holds exactly one child fragment.
        val fragment = host.childFragmentManager.fragments.single() as FEIXIANGXiaoShiPingFragmentV2
        assertTrue(fragment.isResumed && fragment.requireView().isShown)

        // The unlock button's task shows the rewarded ad; watched to the end and closed, it opens the private space.
        fragment.binding.unlockTv.performClick()
        // The first idle runs the task that the click posted through TaskScheduler; the second
        // advances the clock so the ad can play to its end.
        idle()
        idle(15_000)
        val found = ArrayList<View>()
        // The placeholder ad exposes its current window, and the single Button found there by that
        // text is the one that closes the ad.
        PlaceholderAd.current!!.window!!.decorView.findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT)
        found.single { it is Button }.performClick()
        idle()
        // nextStartedActivity pops the next recorded start from main, so the assertion needs the
        // private space to be the first activity started since the last check.
        assertEquals(PrivateSpaceActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
