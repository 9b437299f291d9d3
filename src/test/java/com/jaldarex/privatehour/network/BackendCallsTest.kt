/*
 * Checks the app's backend calls against the shared BackendServer without any screen: config
 * loading with its cached settings and LiveData flags, retries against a failing server, the VIP
 * query, event logging and order creation. setUp initialises MMKV and AppContextHolder first,
 * since the helpers read settings and the shared scope through them. Results arrive on background
 * coroutines and LiveData posts, so awaitValue idles the main looper until a value appears; false
 * flags are turned into null with takeIf so the wait goes on until the expected false is posted.
 */
package com.jaldarex.privatehour.network

import android.os.Looper
import backend.BackendServer
import com.jaldarex.privatehour.bean.ParamOrderStr
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.ConfigLiveDataHolder
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ViewUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's backend jobs against the backend stand-in: splash config load, its retries on a
 * failing server, the VIP check, report logs and orders.
 */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.startShared()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AppContextHolder.init(RuntimeEnvironment.getApplication())
    }

    /** Runs main-thread work until get gives a value or the time is up. */
    private fun <T> awaitValue(timeoutMs: Long = 30_000, get: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun splashConfigLoadCachesBeansChannelAndFlags() {
        // The channel set on the server must come back through the config and be cached as
        // config_channel.
        server.setChannel("vivo")
        var result: Boolean? = null
        ConfigHelper.loadConfig { result = it }

        assertEquals(true, awaitValue { result })
        // Exactly one config request on success, so no retry was made.
        assertEquals(1, server.requestPaths().count { it == "/config/get" })
        assertEquals("vivo", MmkvSettings.getString("config_channel", ""))
        assertEquals("user-1", MmkvSettings.getString("config_user_id", ""))
        // The cached paid SKU text holds the plan name the server sends, and getPaidSku parses it
        // into three products.
        assertTrue(MmkvSettings.getString("config_paid_sku", "").contains("年度会员"))
        assertTrue(ConfigHelper.isConfigSaved())
        assertEquals(3, ConfigHelper.getPaidSku().products.size)
        assertEquals(false, awaitValue { ConfigHelper.organicState.value?.takeIf { !it } })
        // isStartShowSplashAd is read from the posted config map and must be 0.
        assertEquals(0, awaitValue { ConfigLiveDataHolder.configLive.value }?.get("isStartShowSplashAd"))
        assertEquals(true, awaitValue { ConfigHelper.adIdSavedState.value?.takeIf { it } })
    }

    @Test
    fun failingServerIsRetriedFiveTimesAndReportsFalse() {
        // Background work left by earlier tests (a splash's config retries) is stopped first, so
        // the server's log holds only this load's calls.
        val earlier = AppContextHolder.appScope.coroutineContext.job
        earlier.cancelChildren()
        // none() on children is true once every child has ended; takeIf turns false into null so
        // the wait continues.
        awaitValue(5_000) { earlier.children.none().takeIf { it } }
        // Reset clears the request log, then every config call fails.
        server.reset()
        server.setFailing(true)
        var result: Boolean? = null
        ConfigHelper.loadConfig { result = it }

        assertEquals(false, awaitValue { result })
        // Five requests: the load tries five times before reporting false.
        assertEquals(5, server.requestPaths().count { it == "/config/get" })
    }

    @Test
    fun vipCheckAsksTheServerAndUpdatesVipState() {
        server.setVip(true)
        // runBlocking waits for the check, but the state is posted, so awaitValue still idles the
        // looper.
        runBlocking { ConfigHelper.checkVipState() }
        assertEquals(true, awaitValue { ConfigHelper.vipState.value?.takeIf { it } })
        assertTrue(MmkvSettings.getBoolean("config_is_vip", false))

        server.setVip(false)
        runBlocking { ConfigHelper.checkVipState() }
        assertEquals(false, awaitValue { ConfigHelper.vipState.value?.takeIf { !it } })
        // The default true makes this read prove that false was stored.
        assertFalse(MmkvSettings.getBoolean("config_is_vip", true))
    }

    @Test
    fun loggedEventReachesTheServer() {
        ViewUtils.logEvent("app_main_show", mapOf("is_first_time" to true))

        // The event name must appear in the content field of the first report log.
        val log = awaitValue { server.reportLogs().firstOrNull() }
        assertNotNull(log)
        assertTrue(log!!.get("content").asString.contains("app_main_show"))
    }

    @Test
    fun orderIsCreatedForAKnownProductOnly() {
        val order = runBlocking {
            // Product 2 is known to the server, so an order string comes back carrying the amount;
            // product 99 is not, so createOrder returns null.
            AppContextHolder.feedbackRepository.createOrder(ParamOrderStr("2", "年度会员", 1, 198.0, null))
        }
        assertTrue(order!!.orderStr.contains("total_amount=198.0"))

        val none = runBlocking {
            AppContextHolder.feedbackRepository.createOrder(ParamOrderStr("99", "", 1, 0.0, null))
        }
        assertEquals(null, none)
    }
}
