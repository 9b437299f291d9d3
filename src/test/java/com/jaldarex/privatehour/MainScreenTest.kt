/*
 * Robolectric tests of the main activity. They check bottom-tab visibility and navigation, and
 * that the main-show analytics event is logged once per activity, with the first-launch flag only
 * the first time. They also check that pay events hand on the organic state through a single
 * observer. Events are counted by matching the debug lines written by ViewUtils.logEvent and the
 * activity's own log tag.
 */
package com.jaldarex.privatehour

import android.os.Looper
import androidx.navigation.findNavController
import com.jaldarex.privatehour.utils.ConfigHelper
import events.PayEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Counts exact matches of logEvent's debug line; the braces part is the params map's toString,
     * so is_first_time must be its only entry.
     */
    private fun mainShowEvents(isFirstTime: Int) = ShadowLog.getLogsForTag("ViewUtils")
        .count { it.msg == "event app_main_show {is_first_time=$isFirstTime}" }

    @Test
    fun showsHomeAndHidesTheThreeExtraTabs() {
        val activity = Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup().get()
        val menu = activity.binding.navView.menu
        assertTrue(menu.findItem(R.id.navigation_home).isVisible)
        assertTrue(menu.findItem(R.id.navigation_mine).isVisible)
        assertFalse(menu.findItem(R.id.navigation_diary).isVisible)
        assertFalse(menu.findItem(R.id.navigation_wallpaper).isVisible)
        // The audio tab left the menu for the short-video tab (five items at most): not shown either way.
        assertFalse(menu.findItem(R.id.navigation_audio)?.isVisible ?: false)
        val navController = activity.findNavController(R.id.nav_host_fragment_activity_main)
        // The start destination is home, so no navigation is needed to reach it.
        assertEquals(R.id.navigation_home, navController.currentDestination?.id)
    }

    @Test
    fun mineTabNavigatesToMineAndBack() {
        val activity = Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment_activity_main)

        // Setting selectedItemId goes through the item-selected listener just as a tap does, and
        // idling then lets the navigation run.
        activity.binding.navView.selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_mine, navController.currentDestination?.id)
        // homeMenuId follows the selected tab.
        assertEquals(R.id.navigation_mine, activity.homeMenuId)

        activity.binding.navView.selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_home, navController.currentDestination?.id)
    }

    @Test
    fun appMainShowIsLoggedOnceAndFirstTimeOnlyOnTheFirstLaunch() {
        // A fresh install: nothing has cleared the first-launch flag yet.
        com.jaldarex.privatehour.utils.MmkvSettings.putValue(true, "is_first_time")
        val first = Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup()
        assertEquals(1, mainShowEvents(1))
        // A configuration change keeps the view model, so the event is not logged again.
        first.recreate()
        assertEquals(1, mainShowEvents(1))
        assertEquals(0, mainShowEvents(0))

        // A brand-new activity gets a new view model, so it logs again, this time with
        // is_first_time 0, because the first launch changed the stored flag.
        Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup()
        assertEquals(1, mainShowEvents(1))
        assertEquals(1, mainShowEvents(0))
    }

    @Test
    fun eachPayEventHandsOnTheChannelStateOnceAndLaterChangesReachOneObserver() {
        val activity = Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup().get()
        // Start from a known organic state, so each pay event has a value to hand on.
        ConfigHelper.organicState.value = true
        val payLogs = { ShadowLog.getLogsForTag("MainActivity").count { it.msg.startsWith("pay event") } }
        // Lines logged during setup are counted first, so only this test's additions are compared.
        val before = payLogs()

        // Two pay events give two lines: each event hands on the current state once.
        repeat(2) { activity.onEventPay(PayEvent()) }
        assertEquals(before + 2, payLogs())
        ConfigHelper.organicState.value = false
        // A later change adds exactly one line, so the repeated pay events left a single active
        // observer rather than one each.
        assertEquals(before + 3, payLogs())
    }
}
