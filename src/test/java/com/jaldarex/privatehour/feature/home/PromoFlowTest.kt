package com.jaldarex.privatehour.feature.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.alipay.sdk.app.PayTask
import com.jaldarex.privatehour.FEIXIANGMainActivity
import com.jaldarex.privatehour.InitSDK
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.dialog.FEIXIANGNewDiscountDialog
import com.jaldarex.privatehour.feature.home.coupon.FEIXIANGCouponActivity
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.mmkv.MMKV
import com.windmill.sdk.PlaceholderAd
import com.windmill.sdk.reward.WMRewardAd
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
import java.time.Duration

/**
 * The promo popups that home shows a new non-VIP user on the main screen: the discount coupon
 * collected with a video and bought, and, once the popup is closed, the interstitial, the
 * surprise packet and the coupon screen its video opens.
 */
@RunWith(RobolectricTestRunner::class)
class PromoFlowTest {
    private lateinit var main: FEIXIANGMainActivity

    @Before
    fun setUp() {
        BackendServer.startShared()
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        AppContextHolder.init(app)
        MmkvSettings.putValue(true, "KEY_PRIVACY_AGREE")
        // Set before the activity is built, so home reads the user as non-VIP from the start.
        ConfigHelper.vipState.value = false
        // Alipay counts as installed: its scheme resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "alipay"; name = "Pay" } }
        )
        // The open ad must be set up before main starts. closeAd, after the 5 s idle, needs
        // PlaceholderAd.current to be non-null.
        InitSDK.instance.initTopOnOpenAd()
        main = Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup().get()
        idle(5_000)
        closeAd()
    }

    /**
     * idleFor moves the looper's fake clock forward by ms and runs every task that falls due in
     * that span. With ms 0 it runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun onScreen(id: Int): View? = main.window.decorView.findViewById(id)

    private fun closeAd() {
        val found = ArrayList<View>()
        // The ad window is searched by its close label. single { it is Button } fails unless
        // exactly one matching view is a Button, and performClick returns true only if a click
        // listener handled it.
        PlaceholderAd.current!!.window!!.decorView.findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(found.single { it is Button }.performClick())
        idle()
    }

    /** Runs main-thread work until done() holds or the time is up. */
    private fun await(done: () -> Boolean): Boolean {
        // The loop returns true as soon as done() holds, or false after 20 s of real time. The
        // sleep lets work running off the main thread post its results.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun discountCouponIsCollectedWithAVideoThenBought() {
        // The answer is set before the button click, so the purchase that follows reads it.
        PayTask.setAnswer(mapOf("resultStatus" to "9000", "result" to "{}", "memo" to ""))
        onScreen(R.id.btnLook)!!.performClick()
        // Advancing by the reward ad's full duration plays the video to the end before its window
        // is closed.
        idle(WMRewardAd.DURATION_MS)
        closeAd()
        assertTrue(FEIXIANGNewDiscountDialog.isCouponReceived())
        // The coupon popup is gone from the main window once the coupon is received.
        assertNull(onScreen(R.id.btnLook))
        // The StartUp plan is bought; the paid answer makes the user VIP.
        assertTrue(await { ConfigHelper.vipState.value == true })
        // The saved product JSON must carry id 1, the plan that was bought.
        assertTrue(MmkvSettings.getString("KEY_SAVE_PAY_SUCCESS_PRODUCT", "").contains("\"id\":1"))
    }

    @Test
    fun closedDiscountLeadsThroughTheSurprisePacketToTheCouponScreen() {
        // imageDelete dismisses the discount popup and records KEY_CLOSE_NEW_DISCOUNTS_DIALOG.
        onScreen(R.id.imageDelete)!!.performClick()
        assertTrue(MmkvSettings.getBoolean("KEY_CLOSE_NEW_DISCOUNTS_DIALOG", false))
        // One second after the popup closes, another placeholder ad is on screen and closeAd
        // dismisses it.
        idle(1_000)
        closeAd()
        val offer = onScreen(R.id.btnLookVideoOpen) as TextView
        // The countdown runs out and the packet's video starts by itself.
        idle(4_000)
        // After 4 s the countdown is over and the button shows look_video_open.
        assertEquals(main.getString(R.string.look_video_open), offer.text.toString())
        idle(WMRewardAd.DURATION_MS)
        closeAd()
        // When the packet's video is closed, the packet leaves the screen and the coupon activity
        // is started with retain_sku_id 3.
        assertNull(onScreen(R.id.btnLookVideoOpen))
        val coupon = shadowOf(main).nextStartedActivity
        assertEquals(FEIXIANGCouponActivity::class.java.name, coupon.component?.className)
        assertEquals(3, coupon.getIntExtra("retain_sku_id", -1))
    }
}
