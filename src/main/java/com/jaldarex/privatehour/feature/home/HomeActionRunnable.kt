/*
 * Runs one of four home screen actions selected by kind, reading and changing state on the
 * fragment such as its binding, resumeJob and dialogs. Kind 0 restarts the resume refresh, kind 1
 * picks the unlocked view, the locked view or a discount dialog from remote config and stored
 * flags, kind 2 places a preloaded native ad in the home ad container, and any other kind shows an
 * ad; HomeDelayedAction posts kind 3 one second after showing the locked state.
 */
package com.jaldarex.privatehour.feature.home

import ads.AdManagerHolder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.jaldarex.jinshida_sdk.ad.AdCallback
import com.jaldarex.jinshida_sdk.ad.AdManager
import com.jaldarex.privatehour.TaskCallback
import com.jaldarex.privatehour.bean.EnterProcessBean
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.databinding.FragmentHomeBinding
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ViewUtils
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdContainer
import com.windmill.sdk.natives.WMNativeAdData
import kotlinx.coroutines.launch
import net.center.blurview.ShapeBlurView
import app.provider.ValueMapper
import app.encrypt.pin.DispatchFunction2
import ads.NativeAdListener
import ads.NativeAdRender
import ads.NativeAdState

// kind selects which of the home screen actions runs
class HomeActionRunnable(val fragment: FEIXIANGHomeFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Cancelling the old job first means a refresh still in flight is dropped before a
                // new one starts; viewModelScope also cancels it when the view model is cleared.
                fragment.resumeJob?.cancel(null)
                fragment.resumeJob = fragment.homeViewModel().viewModelScope.launch {
                    fragment.refreshOnResume()
                }
            }
            1 -> {
                fragment.homeViewModel()
                val feature = Feature.StartUp
                if (FEIXIANGHomeViewModel.isUnlocked()) {
                    val shapeBlurView: ShapeBlurView = (fragment.binding as FragmentHomeBinding).shapeBlurView
                    ViewUtils.hide(shapeBlurView)
                } else {
                    fragment.showLockedState()
                }
                val bean: EnterProcessBean? = ConfigHelper.getEnterProcess()
                // With fail_paid_switch on, the only further effect is clearing KEY_FIRST_START on
                // a first start when the StartUp entry is enabled, so later starts skip that
                // branch; the discount and state logic below is not reached.
                if (bean != null && bean.fail_paid_switch) {
                    if (MmkvSettings.getBoolean("KEY_FIRST_START", true) && EntryChecker.isEntryEnabled(feature.entryId)) {
                        MmkvSettings.putValue(false, "KEY_FIRST_START")
                    } else {
                        fragment.homeViewModel()
                        FEIXIANGHomeViewModel.isUnlocked()
                    }
                } else {
                    fragment.homeViewModel()
                    // First discount path: it needs the StartUp entry to require unlocking, the
                    // new-discount dialog flag still false and reduce_ad_switch on, and only then
                    // returns early; with reduce_ad_switch off it falls through to the second
                    // check.
                    if (FEIXIANGHomeViewModel.needsUnlock(feature.entryId) && !MmkvSettings.getBoolean("KEY_SAVA_SHOWED_NEW_DISCOUNT_DIALOG", false)) {
                        val bean1: EnterProcessBean? = ConfigHelper.getEnterProcess()
                        if (bean1 != null && bean1.reduce_ad_switch) {
                            Log.e("Home", "优惠券")
                            fragment.showDiscountDialog()
                            return
                        }
                    }
                    fragment.homeViewModel()
                    // Second path, e.g. locked with all three flags false: the dialog shows; if
                    // any flag is true or no unlock is needed, the unlocked or locked state is
                    // shown instead.
                    if (FEIXIANGHomeViewModel.needsUnlock(feature.entryId) && !MmkvSettings.getBoolean("KEY_SAVA_SHOWED_GET_DISCOUNT_DIALOG", false) && !MmkvSettings.getBoolean("KEY_CLOSE_NEW_DISCOUNTS_DIALOG", false) && !MmkvSettings.getBoolean("KEY_KILL", false)) {
                        Log.e("Home", "优惠券领取成功")
                        fragment.showDiscountDialog()
                    } else {
                        fragment.homeViewModel()
                        if (FEIXIANGHomeViewModel.isUnlocked()) {
                            fragment.showUnlockedState()
                        } else {
                            fragment.showLockedState()
                        }
                    }
                }
            }
            2 -> {
                val adManager: AdManager? = AdManagerHolder.adManager
                if (adManager != null) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    val adContainer: ViewGroup = (fragment.binding as FragmentHomeBinding).adContainer
                    val mapper = ValueMapper(12)
                    val dispatcher = DispatchFunction2(3)
                    val secondMapper = ValueMapper(11)
                    val adCallback = AdCallback()
                    // Reading the Lazy value creates the native ad state on first access; the cast
                    // throws if it is not a NativeAdState.
                    val state = adManager.nativeAdLazy.value as NativeAdState
                    val nativeAd: WMNativeAd? = state.nativeAd
                    val nativeADDataList: List<WMNativeAdData>? = nativeAd?.nativeADDataList
                    // Only the first ad data in the list is shown; a null or empty list leaves the
                    // container unchanged.
                    if (nativeADDataList != null && nativeADDataList.size > 0) {
                        val data: WMNativeAdData = nativeADDataList[0]
                        data.setInteractionListener(NativeAdListener(mapper, secondMapper, adCallback, dispatcher))
                        if (data.isExpressAd) {
                            data.render()
                            val expressAdView: View? = data.expressAdView
                            val parent: ViewParent? = expressAdView?.parent
                            // detach from any previous parent before adding to the container
                            (parent as? ViewGroup)?.removeView(expressAdView)
                            adContainer.addView(expressAdView)
                        } else {
                            // Non-express ads are bound by the SDK into a new WMNativeAdContainer
                            // using NativeAdRender, then added to the home container.
                            val container = WMNativeAdContainer(activity)
                            data.connectAdToView(activity, container, NativeAdRender())
                            val parent: ViewParent? = container.parent
                            (parent as? ViewGroup)?.removeView(container)
                            adContainer.addView(container)
                        }
                    }
                }
            }
            else -> {
                val adManager: AdManager? = AdManagerHolder.adManager
                val activity: FragmentActivity = fragment.requireActivity()
                // Other kinds, kind 3 included, show an ad through ViewUtils with TaskCallback(2);
                // the ad manager is passed even when null.
                ViewUtils.showAd(adManager, activity, TaskCallback(2))
            }
        }
    }
}
