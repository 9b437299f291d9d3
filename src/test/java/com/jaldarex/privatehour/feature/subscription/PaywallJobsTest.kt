/*
 * Exercises the subscription paywall pages under Robolectric against the shared BackendServer and
 * a PayTask whose answer each test can set. setUp fixes a known start: MMKV and AppContextHolder
 * are initialised, VIP is switched off and the main looper idled so that value has landed, the
 * saved paid plan is cleared, and an activity is registered for the alipays scheme. Pages open
 * with an intent carrying a JSON VipInterceptor, and await pumps the main looper while backend and
 * payment calls finish elsewhere. tearDown clears the PayTask answer so a paid result never
 * carries into the next test.
 */
package com.jaldarex.privatehour.feature.subscription

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import backend.BackendServer
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.VipInterceptor
import com.jaldarex.privatehour.feature.home.coupon.FEIXIANGCouponActivity
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.H5Activity
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The paywall jobs as a user meets them: a page opens with its plans from the config, the other
 * plan can be picked, the agreement gates paying, paying orders from the backend stand-in and
 * runs the Alipay stand-in (unpaid unless the test says otherwise), the retention offer on close,
 * the VIP re-check after returning, and the coupon screen.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.startShared()
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        AppContextHolder.init(app)
        ConfigHelper.setVip(false)
        // setVip posts the value: it lands before the test starts.
        ShadowLooper.idleMainLooper()
        // Clears the saved plan, so the unpaid test can expect it to stay empty and the paid test
        // sees only its own plan.
        MmkvSettings.putValue("", "KEY_SAVE_PAY_SUCCESS_PRODUCT")
        // Alipay counts as installed: its scheme resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "alipay"; name = "Pay" } }
        )
    }

    @After
    fun tearDown() {
        // The answer is held statically on PayTask, so without this a paid answer set in one test
        // would hold for later ones.
        PayTask.setAnswer(null)
    }

    /**
     * Each page reads its entry from the JSON VipInterceptor under KEY_INTERCEPTOR; StartUp is the
     * default entry.
     */
    private fun intentFor(page: Class<out Activity>, feature: Feature = Feature.StartUp) =
        Intent(RuntimeEnvironment.getApplication(), page)
            .putExtra(EntryChecker.KEY_INTERCEPTOR, Gson().toJson(VipInterceptor(feature)))

    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners exist before the test clicks.
     */
    private fun <T : Activity> open(page: Class<T>): T = Robolectric.buildActivity(page, intentFor(page)).setup().get()

    /** Runs main-thread work until done() holds or the time is up. */
    private fun await(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        // Unlike awaitValue this takes a predicate, so a false result keeps polling; it returns
        // false on timeout for assertTrue to fail.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun eachPageOpensWithItsPlansAndPicksTheOther() {
        val pages = listOf(
            JSDSubPay3Activity::class.java, SubPay4Activity::class.java, SubPay5Activity::class.java,
            SubPay6Activity::class.java, SubPay7Activity::class.java, SubPayActivity::class.java
        )
        // Every page must list plans 1, 2 and 3, preselect plan 1 and switch to plan 2 through its
        // second option.
        for (page in pages) {
            val activity = open(page) as SubPayPage<*>
            // Entry 1 offers plans 1 and 2; plan 3 is its retention plan.
            assertEquals(page.simpleName, listOf(1, 2, 3), activity.products.map { it.id })
            assertEquals(page.simpleName, 1, activity.selectedProduct?.id)
            // Pages name their second option differently: itemLay2 is tried first, layoutOption2
            // otherwise, and the !! below fails if a page has neither.
            val second = activity.findViewById<View>(R.id.itemLay2) ?: activity.findViewById(R.id.layoutOption2)
            second!!.performClick()
            assertEquals(page.simpleName, 2, activity.selectedProduct?.id)
        }
    }

    @Test
    fun memberAgreementLinkOpensTheAgreementPage() {
        val activity = open(SubPay6Activity::class.java)
        activity.findViewById<View>(R.id.memberProtocolTv)!!.performClick()
        // nextStartedActivity reads the recorded intent without running it; it must name
        // H5Activity with url_type MEMBER_AGREEMENT.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(H5Activity::class.java.name, started.component?.className)
        assertEquals("MEMBER_AGREEMENT", started.getStringExtra("url_type"))
    }

    @Test
    fun theConfiguredPageOpensForAnEntry() {
        var launched: Intent? = null
        // A recording launcher: launch only stores the intent so the page checkAndLaunch picked
        // can be inspected, and getContract throws since only launch is called.
        val launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) { launched = input }
            override fun unregister() {}
            override fun getContract(): ActivityResultContract<Intent, *> = throw UnsupportedOperationException()
        }
        EntryChecker.checkAndLaunch(RuntimeEnvironment.getApplication(), launcher, VipInterceptor(Feature.StartUp))
        // The default config gives entry 1 sub_style 1, which has no page of its own.
        assertEquals(SubPayActivity::class.java.name, launched?.component?.className)
        // The interceptor travels on as JSON, so the opened page knows its entry.
        val interceptor = Gson().fromJson(launched?.getStringExtra(EntryChecker.KEY_INTERCEPTOR), VipInterceptor::class.java)
        assertEquals(Feature.StartUp, interceptor.feature)
    }

    @Test
    fun payingWithTheAgreementUntickedShowsTheAgreementDialog() {
        val activity = open(SubPay6Activity::class.java)
        // The agreement box is left unticked before paying.
        activity.findViewById<View>(R.id.openTvLayout)!!.performClick()
        // sub_style 1 asks with the member compliance dialog; nothing is ordered.
        assertTrue(activity.subStyleAgreementDialog.value.isShowing)
        // No order reached the server.
        assertTrue(server.orders().isEmpty())
    }

    @Test
    fun unpaidAnswerLeavesTheUserWithoutVip() {
        val activity = open(SubPay7Activity::class.java)
        // The agreement is ticked directly so the click goes on to ordering.
        activity.agreeCheckBox.isChecked = true
        activity.findViewById<View>(R.id.openTvLayout)!!.performClick()
        // The failure toast signals that the payment ended with the default unpaid answer.
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "支付失败" })
        // One order was created, yet VIP stays off, the page stays open and no plan is saved.
        assertEquals(1, server.orders().size)
        assertFalse(ConfigHelper.vipState.value == true)
        assertFalse(activity.isFinishing)
        assertEquals("", MmkvSettings.getString("KEY_SAVE_PAY_SUCCESS_PRODUCT", ""))
    }

    @Test
    fun paidAnswerMakesTheUserVipSavesThePlanAndAnswersTheCaller() {
        // Sets a paid answer for every PayTask call in this test.
        PayTask.setAnswer(mapOf("resultStatus" to "9000", "result" to "{}", "memo" to ""))
        val activity = open(SubPay6Activity::class.java)
        // Plan 2 is chosen so the saved plan can be told apart from the preselected plan 1.
        activity.findViewById<View>(R.id.itemLay2)!!.performClick()
        activity.agreeCheckBox.isChecked = true
        activity.findViewById<View>(R.id.openTvLayout)!!.performClick()
        assertTrue(await { activity.isFinishing })
        assertEquals(true, ConfigHelper.vipState.value)
        // The plan saved is the plan chosen.
        assertTrue(MmkvSettings.getString("KEY_SAVE_PAY_SUCCESS_PRODUCT", "").contains("\"id\":2"))
        // The caller gets RESULT_OK and its own interceptor back under sub_page_interceptor_arg.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val answer = shadowOf(activity).resultIntent.getStringExtra("sub_page_interceptor_arg")
        assertEquals(Feature.StartUp, Gson().fromJson(answer, VipInterceptor::class.java).feature)
    }

    @Test
    fun closingOffersTheRetentionPlan() {
        val activity = open(SubPay6Activity::class.java)
        activity.findViewById<View>(R.id.closeIv)!!.performClick()
        // Idling commits the fragment transaction, so RetentionDialog can be found by its tag.
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("RetentionDialog"))
        // Closing switches the selection to retention plan 3 instead of finishing the page.
        assertEquals(3, activity.selectedProduct?.id)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun closingBeforeThePlansHaveLoadedStillOffersTheRetentionPlan() {
        val pages = listOf(
            JSDSubPay3Activity::class.java, SubPay4Activity::class.java, SubPay6Activity::class.java,
            SubPay7Activity::class.java, SubPayActivity::class.java
        )
        for (page in pages) {
            val activity = open(page) as SubPayPage<*>
            // The plan list has not arrived, or failed to load.
            activity.products = emptyList()
            // With no plans loaded the close must still show the dialog and keep the page open.
            activity.findViewById<View>(R.id.closeIv)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertNotNull(page.simpleName, activity.supportFragmentManager.findFragmentByTag("RetentionDialog"))
            assertFalse(page.simpleName, activity.isFinishing)
        }
    }

    @Test
    fun vipRecheckAfterReturningFinishesOnceTheServerSaysVip() {
        val activity = open(SubPay6Activity::class.java)
        // The server now reports VIP; calling the result callback directly runs the re-check as on
        // returning from another page.
        server.setVip(true)
        SubPay6PayResultCallback(activity, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        // The page finishes only after the re-check has stored VIP.
        assertTrue(await { activity.isFinishing })
        assertEquals(true, ConfigHelper.vipState.value)
    }

    @Test
    fun vipRecheckKeepsANonVipUserOnThePage() {
        val activity = open(SubPay6Activity::class.java)
        SubPay6PayResultCallback(activity, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        // The /config/get request shows the re-check has run; the extra second of idling lets its
        // answer be handled before checking the page stayed open.
        assertTrue(await { server.requestPaths().contains("/config/get") })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun couponShowsTheDifferenceOfTheTwoPricesAndPaysThroughTheStandIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FEIXIANGCouponActivity::class.java)
            .putExtra("retain_sku_id", 3)
        val activity = Robolectric.buildActivity(FEIXIANGCouponActivity::class.java, intent).setup().get()
        val dialog = activity.couponDialog!!
        // Plan 1 costs 68, the retention plan 38.
        assertEquals("30", (dialog.findViewById<View>(R.id.tvConuponAmount) as TextView).text.toString())
        dialog.findViewById<View>(R.id.tvConuponOpen)!!.performClick()
        // The coupon pays with the default unpaid answer, so it fails and VIP stays off.
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "支付失败" })
        assertFalse(ConfigHelper.vipState.value == true)
    }
}
