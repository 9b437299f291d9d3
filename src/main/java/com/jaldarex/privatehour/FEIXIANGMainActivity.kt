/*
 * Hosts the main bottom-navigation screen and drives ad display around it. During initData it
 * resets stored values, registers with EventBus, takes the shared ad manager into splashAd, wires
 * the navigation view and logs a main-show event once per ViewModel. When the StartUp entry is
 * enabled and vipState is false, it loads ads and schedules delayed splash and StartUp ad calls on
 * lifecycleScope. The companion's show and showInterstitial wrap this activity in callback objects
 * and pass them to splashAd, so they need initData to have run first. onDestroy undoes the
 * listener and EventBus registrations.
 */
package com.jaldarex.privatehour

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import appconfig.AppConfig
import ads.AdManagerHolder
import com.jaldarex.jinshida_sdk.ad.AdManager
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.databinding.ActivityMainBinding
import com.jaldarex.privatehour.feature.home.coupon.FEIXIANGCouponActivity
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ViewUtils
import events.PayEvent
import factory.FeatureAdListenerFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.provider.AdListener
import app.provider.InterstitialListener
import app.callback.CallbackRouter

@Suppress("UNUSED_PARAMETER")
class FEIXIANGMainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Null until initData sets it to the home item id.
     */
    var homeMenuId: Int? = null
    var splashAd: AdManager? = null
    var adShown = false
    /**
     * While true, show still builds its strategy but does not display it.
     */
    var paused: Boolean = false
    private val viewModel: FEIXIANGMainViewModel by viewModels()
    /**
     * Captured when the instance is constructed, which is before onCreate runs.
     */
    var createTime: Long = System.currentTimeMillis()
    /**
     * Assigned in init because registerForActivityResult must be called before the activity
     * reaches STARTED, and the constructor is early enough.
     */
    val couponLauncher: ActivityResultLauncher<Intent>

    companion object {
        const val defaultIndex = 0

        // Does nothing unless the stored key_click_function flag is true; callers that pass no
        // listener get a DefaultInterstitialListener.
        fun show(
            activity: FEIXIANGMainActivity,
            feature: Feature,
            async: InterstitialListener = DefaultInterstitialListener(0),
        ) {
            if (MmkvSettings.getBoolean("key_click_function", false)) {
                val strategy = AppConfig.build(
                    async,
                    FeatureAdAction(activity, feature, 1),
                    FeatureAdAction(activity, feature, 2),
                    ActivityAdAction(activity, 1),
                )
                if (!activity.paused) {
                    ViewUtils.showAd(activity.splashAd, activity, strategy)
                }
            }
        }

        // The loading window is shown first; the safe call then skips the interstitial when
        // splashAd is still null.
        fun showInterstitial(
            activity: FEIXIANGMainActivity,
            feature: Feature,
            window_ad_type: AdListener,
            isFirstScreen: Boolean,
        ) {
            activity.showLoadingWindow()
            val callback = FeatureAdListenerFactory.create(
                window_ad_type,
                FeatureAdResult(activity, feature, isFirstScreen),
                FeatureAdAction(activity, feature, 0),
                ActivityAdAction(activity, 0),
            )
            activity.splashAd?.showInterstitial(activity, callback)
        }
    }


    /**
     * Runs during construction, before onCreate; initData repeats the same two steps on each call.
     */
    init {
        MmkvSettings.init()
        MmkvSettings.getStore().putInt("KEY_retain_sku_id", 0)
        couponLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CouponResultCallback(28))
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        MmkvSettings.putValue(false, "private_space_pay")
        MmkvSettings.init()
        MmkvSettings.getStore().putInt("KEY_retain_sku_id", 0)
        // EventBus rejects a subscriber with no @Subscribe method, and onEventPay supplies one;
        // onDestroy unregisters to balance this.
        EventBus.getDefault().register(this)
        splashAd = AdManagerHolder.adManager
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // A null tint list lets the menu icons keep their own colors.
        binding.navView.itemIconTintList = null
        binding.navView.setupWithNavController(navController)
        // Set after setupWithNavController, so it replaces the item listener that call installs;
        // tab navigation then goes through CallbackRouter's tab logic with the same controller.
        binding.navView.setOnItemSelectedListener(
            CallbackRouter(22, this, navController))

        homeMenuId = R.id.navigation_home

        // The ViewModel survives configuration changes, so a rotation does not log the event
        // again.
        if (!viewModel.hasLoggedMainShow) {
            // On the first launch the stored flag defaults to true, giving 1; the write below
            // stores false, so every later launch logs 0.
            val isFirstTime = if (MmkvSettings.getBoolean("is_first_time", true)) 1 else 0
            ViewUtils.logEvent(
                "app_main_show",
                mapOf("is_first_time" to isFirstTime)
            )
            MmkvSettings.putValue(false, "is_first_time")
            viewModel.hasLoggedMainShow = true
        }

        // A null vipState value also skips this block, because only an explicit false passes.
        if (EntryChecker.isEntryEnabled(Feature.StartUp.entryId) && ConfigHelper.vipState.value == false) {
            val activityRef = AppActivityLifecycleCallbacks.mainActivityRef
            if (activityRef != null) {
                // The weak reference may already be cleared, hence the nullable cast and the check
                // before loading.
                val activity = activityRef.get() as FEIXIANGMainActivity?
                if (activity != null) {
                    AdManagerHolder.adManager?.loadAd(activity)
                }
            }
            // The splash is scheduled only while key_start_show_splash_ad is false; both delayed
            // coroutines are cancelled if the activity is destroyed before their delay ends.
            if (!MmkvSettings.getBoolean("key_start_show_splash_ad", false)) {
                lifecycleScope.launch {
                    delay(5000L)
                    showSplashAd()
                }
            }
            lifecycleScope.launch {
                delay(2000L)
                show(this@FEIXIANGMainActivity, Feature.StartUp)
            }
        }


        hideMenuItem(R.id.navigation_diary)
        hideMenuItem(R.id.navigation_wallpaper)
        hideMenuItem(R.id.navigation_audio)
        // The short-video tab shows only while the config's xsp flag is on.
        ConfigHelper.showXspState.observe(this) { binding.navView.menu.findItem(R.id.navigation_xsp).isVisible = it }


    }

    /** The coupon screen: the StartUp plan against its retention plan (the surprise packet's prize). */
    fun openCoupon() {
        // Returns without launching when the StartUp entry has no sub-config or no retain_sku;
        // only the first SKU is passed.
        val retainSku = EntryChecker.subConfigOf(Feature.StartUp.entryId)?.retain_sku?.firstOrNull() ?: return
        couponLauncher.launch(Intent(this, FEIXIANGCouponActivity::class.java).putExtra("retain_sku_id", retainSku))
    }

    /**
     * Passes false for isFirstScreen.
     */
    fun requestAdForFeature(feature: Feature, callback: AdListener) = showInterstitial(this, feature, callback, false)

    private fun showSplashAd() {
        AdManagerHolder.adManager?.showSplash(null, SplashAdCallback(this, 0))
    }

    private fun hideMenuItem(itemId: Int) {
        val navMenu = binding.navView.menu
        // findItem returns null when the menu has no item with this id, and the safe call then
        // skips it.
        val menu: MenuItem? = navMenu.findItem(itemId)
        menu?.isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the entries keyed by this activity's hashCode from both registries before the
        // reference is dropped.
        splashAd?.let { ad ->
            ad.getListenerRegistry().listeners.remove(hashCode())
            ad.callbackRegistry.listeners.remove(hashCode())
        }
        splashAd = null
        EventBus.getDefault().unregister(this)
    }


    /** The one observer the pay events register, so later value changes reach it once. */
    private val payStateHandler = PayStateHandler(this, 1)

    /**
     * Delivered on the main thread, which observe() requires. The observer is registered anew, so
     * each event hands it the current state once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPay(event: PayEvent) {
        ConfigHelper.organicState.removeObserver(payStateHandler)
        ConfigHelper.organicState.observe(this, payStateHandler)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent with an empty one, so getIntent afterwards returns neither
        // the launch intent nor the new one.
        setIntent(Intent())
    }
}
