// Stand-in for the maker's ad module's (jinshida_sdk) ad manager: it loads the WindMill stand-in's
// placeholder ads into the project's own managers (ads/*) and turns the SDK callbacks into their
// dispatch calls, so the listeners the project registers hear shown, clicked, reward and closed.
package com.jaldarex.jinshida_sdk.ad

import ads.InterstitialAdManager
import ads.NativeAdLoadListener
import ads.NativeAdState
import ads.RewardedAdManager
import ads.SplashAdManager
import android.app.Activity
import android.content.Context
import app.adinfo.AdError
import app.provider.AdListener
import app.provider.InterstitialListener
import app.provider.AdLoadResultListener
import app.provider.SplashListener
import com.jaldarex.jinshida_sdk.ad.kt.support.InterstitialDisplayState
import com.jaldarex.jinshida_sdk.ad.kt.support.SplashDisplayState
import com.windmill.sdk.WindMillError
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.interstitial.WMInterstitialAdListener
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.splash.WMSplashAd
import com.windmill.sdk.splash.WMSplashAdListener
import java.lang.ref.WeakReference

class AdManager(val context: Context) {
    var lastSplashShowTime: Long = 0L
    val splashAdManagerLazy = lazy { SplashAdManager("splash", 5000L) }
    val interstitialAdManagerLazy = lazy { InterstitialAdManager("interstitial", 5000L) }
    val callbackRegistry: RewardedAdManager by lazy { RewardedAdManager("reward", 5000L) }
    val nativeAdLazy = lazy { NativeAdState("native") }

    /** The screen the splash ad was loaded for; a show without an activity shows over it. */
    private var splashHost: WeakReference<Activity>? = null

    /** Load callbacks by ad type (0 splash, 1 interstitial, 2 reward, 3 native), used by default. */
    val loadCallbacks = arrayOfNulls<AdLoadResultListener>(4)

    fun getListenerRegistry(): InterstitialAdManager = interstitialAdManagerLazy.value

    fun loadAd(activity: Activity) {
        loadSplash(activity)
        loadInterstitial(activity)
        loadReward(activity)
        loadNative(activity)
    }

    @JvmOverloads
    fun loadSplash(activity: Activity, callback: AdLoadResultListener? = loadCallbacks[0], timeout: Long = 5000L) {
        val manager = splashAdManagerLazy.value
        splashHost = WeakReference(activity)
        manager.timeout = timeout
        manager.splashAd = WMSplashAd(activity, manager.adUnitId, object : WMSplashAdListener {
            override fun onSplashAdSuccessLoad(adInfo: AdInfo?) { callback?.onLoaded() }
            override fun onSplashAdFailToLoad(error: WindMillError, placementId: String?) {
                manager.lastError = AdError(error.errorCode, error.message)
                SplashAdManager.dispatch(manager, SplashDisplayState.Failed)
                callback?.onLoadFailed(manager.lastError)
            }
            override fun onSplashAdSuccessPresent(adInfo: AdInfo?) {
                lastSplashShowTime = System.currentTimeMillis()
                SplashAdManager.dispatch(manager, SplashDisplayState.Shown, adInfo)
            }
            override fun onSplashAdClicked(adInfo: AdInfo?) { SplashAdManager.dispatch(manager, SplashDisplayState.Clicked, adInfo) }
            override fun onSplashClosed(adInfo: AdInfo?) {
                manager.showing = false
                SplashAdManager.dispatch(manager, SplashDisplayState.Close, adInfo)
                loadSplash(activity, callback, timeout)
            }
        })
        manager.splashAd!!.loadAdOnly()
    }

    @JvmOverloads
    fun loadInterstitial(activity: Activity, callback: AdLoadResultListener? = loadCallbacks[1], timeout: Long = 5000L) {
        val manager = interstitialAdManagerLazy.value
        val ad = WMInterstitialAd(activity, manager.adUnitId)
        manager.interstitialAd = ad
        ad.setInterstitialAdListener(object : WMInterstitialAdListener {
            override fun onInterstitialAdLoadSuccess(placementId: String?) {
                manager.loadTime = System.currentTimeMillis()
                callback?.onLoaded()
            }
            override fun onInterstitialAdPlayStart(adInfo: AdInfo?) { InterstitialAdManager.dispatch(manager, InterstitialDisplayState.Shown, adInfo) }
            override fun onInterstitialAdPlayEnd(adInfo: AdInfo?) {}
            override fun onInterstitialAdClicked(adInfo: AdInfo?) { InterstitialAdManager.dispatch(manager, InterstitialDisplayState.Clicked, adInfo) }
            override fun onInterstitialAdClosed(adInfo: AdInfo?) {
                InterstitialAdManager.dispatch(manager, InterstitialDisplayState.Close, adInfo)
                loadInterstitial(activity, callback, timeout)
            }
            override fun onInterstitialAdLoadError(error: WindMillError, placementId: String?) {
                manager.lastError = AdError(error.errorCode, error.message)
                callback?.onLoadFailed(manager.lastError)
            }
            override fun onInterstitialAdPlayError(error: WindMillError, placementId: String?) {
                InterstitialAdManager.dispatch(manager, InterstitialDisplayState.Failed, null, error)
            }
        })
        ad.loadAd()
    }

    @JvmOverloads
    fun loadReward(activity: Activity, callback: AdLoadResultListener? = loadCallbacks[2], timeout: Long = 5000L) {
        callbackRegistry.load(activity, HashMap(), callback ?: NoLoadCallback)
    }

    @JvmOverloads
    fun loadNative(activity: Activity, callback: AdLoadResultListener? = loadCallbacks[3], timeout: Long = 5000L) {
        val state = nativeAdLazy.value
        val ad = WMNativeAd(activity, state.adUnitId)
        state.nativeAd = ad
        ad.loadAd(NativeAdLoadListener(callback ?: NoLoadCallback, state))
    }

    /** Shows the loaded splash ad over the activity; the callback hears how it goes. */
    fun showSplash(activity: Activity?, callback: SplashListener?) {
        val manager = splashAdManagerLazy.value
        manager.callback = callback
        val host = activity ?: splashHost?.get()
        val ad = manager.splashAd
        if (ad == null || !ad.isReady || host == null) {
            SplashAdManager.dispatch(manager, SplashDisplayState.Failed)
            return
        }
        manager.showing = true
        ad.showAd(host)
    }

    fun showSplashAd(activity: Activity) = showSplash(activity, splashAdManagerLazy.value.callback)

    /** Shows the loaded interstitial; the listener is kept under the activity's hash code. */
    fun showInterstitial(activity: Activity, listener: InterstitialListener) {
        val manager = interstitialAdManagerLazy.value
        manager.listenerKey = activity.hashCode()
        manager.listeners[manager.listenerKey] = listener
        val ad = manager.interstitialAd
        if (ad == null || !ad.isReady) {
            InterstitialAdManager.dispatch(manager, InterstitialDisplayState.Failed, null, WindMillError(600100, "ad not ready"))
            loadInterstitial(activity)
            return
        }
        ad.show(activity, HashMap())
    }

    /** Shows the rewarded ad (loading it first if needed); the listener is kept under the activity's hash code. */
    fun showReward(activity: Activity, listener: AdListener) {
        val manager = callbackRegistry
        manager.listenerKey = activity.hashCode()
        manager.listeners[manager.listenerKey] = listener
        val ad = manager.rewardedAd
        if (ad == null || !ad.isReady) {
            // Not loaded yet: the ad shows as soon as a load succeeds.
            loadReward(activity, object : AdLoadResultListener {
                override fun onLoaded() = manager.rewardedAd!!.show(activity, HashMap())
                override fun onLoadFailed(error: AdError?) = listener.onAdFailed(error)
            })
            return
        }
        ad.show(activity, HashMap())
        loadReward(activity)
    }

    private object NoLoadCallback : AdLoadResultListener {
        override fun onLoaded() {}
        override fun onLoadFailed(error: AdError?) {}
    }
}
