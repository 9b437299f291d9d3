/*
 * Checks the two ways into the private space from the short-video tab. The
 * FEIXIANGXiaoShiPingFragmentV2 tab is hosted inside a PrivateSpaceActivity. A reward callback
 * registered with RewardAdManager must open the space only for a true reward. The pay button on
 * the child FEIXIANGPrivateSpaceFragment must record a pending purchase, and an unpaid answer sent
 * to its payHandler must leave the space locked and show an error toast. openedPrivateSpace reads
 * the host's next started activity, which also removes it from Robolectric's queue, so each check
 * sees only what started since the previous one.
 */
package com.jaldarex.privatehour.feature.home

import android.os.Looper
import android.os.Message
import admanager.RewardAdManager
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.feature.home.private_space.PrivateSpaceActivity
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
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
import tasks.TaskExecutor

/** Unlocking the private space from the short-video tab: rewarded ad or purchase. */
@RunWith(RobolectricTestRunner::class)
class PrivateSpaceTest {
    private lateinit var host: PrivateSpaceActivity
    private lateinit var tab: FEIXIANGXiaoShiPingFragmentV2

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        AppContextHolder.init(app)
        // The space activity doubles as the tab's host, so an opened space shows up as a start
        // recorded on this same activity.
        host = Robolectric.buildActivity(PrivateSpaceActivity::class.java).setup().get()
        tab = FEIXIANGXiaoShiPingFragmentV2()
        // commitNow attaches the fragment synchronously, and the idle below lets work posted
        // during its view setup run.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openedPrivateSpace(): Boolean =
        shadowOf(host).nextStartedActivity?.component?.className == PrivateSpaceActivity::class.java.name

    @Test
    fun onlyARewardedAdWatchedToTheEndOpensThePrivateSpace() {
        // Running this task directly is what leaves rewardCallback set on RewardAdManager; the
        // next line fails if it is still null.
        TaskExecutor(tab, 16).run()
        val callback = RewardAdManager.rewardCallback!!

        // A reward reported as not earned starts nothing.
        callback.onRewardChanged(false)
        assertEquals(false, openedPrivateSpace())

        callback.onRewardChanged(true)
        assertTrue(openedPrivateSpace())
    }

    @Test
    fun aPurchaseAnsweredUnpaidLeavesItLocked() {
        // single() fails unless exactly one pay fragment is among the tab's children.
        val pay = tab.childFragmentManager.fragments.filterIsInstance<FEIXIANGPrivateSpaceFragment>().single()
        pay.binding.payTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click records private_space_pay as true before any answer arrives, yet nothing opens
        // at that point.
        assertTrue(MmkvSettings.getBoolean("private_space_pay", false))
        assertNull(shadowOf(host).nextStartedActivity)

        // The pay task's cancelled answer, as the Alipay stand-in gives it.
        pay.payHandler.sendMessage(Message.obtain(pay.payHandler, 1, mapOf("resultStatus" to "6001")))
        // Only the handler's message decides the outcome: it stays locked and the pay_error_str
        // toast is shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(host.getString(R.string.pay_error_str), ShadowToast.getTextOfLatestToast())
    }
}
