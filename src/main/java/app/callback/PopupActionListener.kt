/*
 * Receives rewarded-ad callbacks and handles them in one of three flows chosen by type: the coupon
 * popup (0), the surprise popup (1), and any other value for the home screen's VIP check. host,
 * bridge and rewardFlag hold different objects in each flow, and each callback casts them to what
 * its flow expects, so a mismatched construction throws ClassCastException. In the home flow,
 * onAdRewarded marks a shared Ref.BooleanRef, and onDismissed later reads it to decide between
 * unlocking the feature and showing a toast. The coupon flow also stores KEY_KILL through
 * MmkvSettings, setting it on failure and clearing it on close.
 */
package app.callback

import android.util.Log
import android.widget.Toast
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.VipInterceptor
import com.jaldarex.privatehour.dialog.FEIXIANGNewDiscountDialog
import com.jaldarex.privatehour.dialog.FEIXIANGSurprisePacketDialog
import com.jaldarex.privatehour.feature.home.FEIXIANGHomeFragment
import com.jaldarex.privatehour.feature.home.HomeTrackingHelper
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ReportUtil.DotAdType
import app.provider.AdListener
import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import kotlin.jvm.internal.Ref

/**
 * SDK 广告事件监听器
 */
class PopupActionListener : AdListener {

    /**
     * Type codes for the two popup flows; every other value selects the home VIP flow.
     */
    private companion object {
        const val ACTION_COUPON = 0
        const val ACTION_SURPRISE = 1
    }

    /**
     * These fields are untyped because their meaning depends on type; each callback casts them to
     * the objects its flow expects.
     */
    @JvmField
    val type: Int
    @JvmField
    val host: Any?
    @JvmField
    val bridge: Any?
    @JvmField
    val rewardFlag: Any?

    /** type 为 0 时来自优惠券弹窗，为 1 时来自惊喜弹窗，其余为首页 VIP 拦截 */
    constructor(type: Int, rewardFlag: Any?, host: Any?, bridge: Any?) {
        this.type = type
        this.rewardFlag = rewardFlag
        this.host = host
        this.bridge = bridge
    }

    /** 惊喜弹窗来源 */
    constructor(host: BaseActivity<*>, bridge: HomeTrackingHelper, rewardFlag: FEIXIANGSurprisePacketDialog) {
        // Equivalent to the general constructor called with type ACTION_SURPRISE.
        type = ACTION_SURPRISE
        this.host = host
        this.bridge = bridge
        this.rewardFlag = rewardFlag
    }

    // ---- 生命周期 ----

    override fun onAdLoaded(adInfo: AdDisplayInfo?) {
    }

    override fun onAdShown(adInfo: AdDisplayInfo?) {
    }

    override fun onAdClicked(adInfo: AdDisplayInfo?) {
    }

    private fun onAdSkipped(adInfo: AdDisplayInfo?) {
    }

    private fun onAdShowFailed(error: AdError?) {
    }

    private fun onAdCompleted(adInfo: AdDisplayInfo?) {
    }

    private fun onAdPrepared(adInfo: AdDisplayInfo?) {
    }

    // ---- 优惠券/惊喜：失败 ----
    override fun onAdFailed(error: AdError?) {
        when (type) {
            ACTION_COUPON -> {
                // KEY_KILL is set to true when a coupon ad fails and set back to false in
                // onAdClosed.
                MmkvSettings.putValue(true, "KEY_KILL")
                // 埋点：优惠券奖励广告加载失败
                AdFeatureUtil.reportAdFailure(
                    error,
                    Feature.UnlockTheCouponPopUp,
                    DotAdType.Reward
                )
                (host as BaseActivity<*>).cancelPendingWork()
            }

            // For the surprise flow, the failure is reported, pending work is cancelled, the
            // bridge callback runs and the dialog is cancelled, in that order.
            ACTION_SURPRISE -> {
                // 埋点：惊喜礼包奖励广告加载失败
                AdFeatureUtil.reportAdFailure(
                    error,
                    Feature.UnlockSurprisePopUps,
                    DotAdType.Reward
                )
                (host as BaseActivity<*>).cancelPendingWork()
                (bridge as Function0<*>).invoke()
                (rewardFlag as FEIXIANGSurprisePacketDialog).cancel()
            }

            else -> {
            }
        }
    }

    /**
     * Only the home flow records the reward, and rewardFlag must be the same BooleanRef that
     * onDismissed reads.
     */
    override fun onAdRewarded(adInfo: AdDisplayInfo?) {
        when (type) {
            ACTION_COUPON, ACTION_SURPRISE -> {}
            else -> (rewardFlag as Ref.BooleanRef).element = true
        }
    }

    override fun onAdClosed(adInfo: AdDisplayInfo?) {
        when (type) {
            ACTION_COUPON -> {
                // In the coupon flow rewardFlag holds the discount dialog, whose rewardAdClosed
                // flag is set here.
                val dialog = rewardFlag as FEIXIANGNewDiscountDialog
                dialog.rewardAdClosed = true

                MmkvSettings.putValue(false, "KEY_KILL")
                // 埋点：优惠券奖励广告关闭
                val switch = ConfigHelper.getRewardAutoAb()
                // The last argument is true only when the reward auto A/B config exists and its
                // auto_switch is true; a null config counts as false.
                AdFeatureUtil.reportAdEvent(
                    adInfo,
                    Feature.UnlockTheCouponPopUp,
                    DotAdType.Reward,
                    switch?.auto_switch == true
                )
            }

            ACTION_SURPRISE -> {
                val switch = ConfigHelper.getRewardAutoAb()
                AdFeatureUtil.reportAdEvent(
                    adInfo,
                    Feature.UnlockSurprisePopUps,
                    DotAdType.Reward,
                    switch?.auto_switch == true
                )
            }

            else -> {
                // In the home flow, closing the ad cancels the fragment's reward window only if it
                // is still showing, and the field is then cleared so the window is not cancelled
                // twice.
                val homeFragment = host as FEIXIANGHomeFragment
                Log.e(
                    "JSD_SDK_AD ", "RewardAdDialog关闭弹框:" + homeFragment.rewardAdWindow
                )
                val dialog2 = homeFragment.rewardAdWindow
                if (dialog2 != null && dialog2.isShowing()) {
                    Log.e(
                        "JSD_SDK_AD ",
                        "RewardAdDialog关闭弹框进来了:" + homeFragment.rewardAdWindow
                    )
                    val dialog3 = homeFragment.rewardAdWindow
                    if (dialog3 != null) {
                        dialog3.cancel()
                    }
                    homeFragment.rewardAdWindow = null
                }
            }
        }
    }

    override fun onDismissed() {
        when (type) {
            // Coupon dismissal runs the bridge callback before cancelling pending work.
            ACTION_COUPON -> {
                (bridge as Function0<*>).invoke()
                (host as BaseActivity<*>).cancelPendingWork()
            }

            ACTION_SURPRISE -> {
                val activity = (host as BaseActivity<*>)
                activity.cancelPendingWork()
                val dialog = rewardFlag as FEIXIANGSurprisePacketDialog
                (bridge as Function0<*>).invoke()
                dialog.cancel()
            }

            else -> {
                val flagManager = rewardFlag as Ref.BooleanRef
                val homeFragment = host as FEIXIANGHomeFragment
                // If the reward was earned, the intercepted feature is unlocked; otherwise the ad
                // was closed early and only a toast is shown.
                if (flagManager.element) {
                    val vip = bridge as VipInterceptor
                    // VideoList is handled here instead of through handleVipInterceptor: extra is
                    // read as the list index and defaults to "0" when null. For example, an extra
                    // of "3" updates the view model's index and opens the list at 3.
                    if (vip.feature !== Feature.VideoList) {
                        homeFragment.handleVipInterceptor(vip)
                    } else {
                        var video = vip.extra
                        if (video == null) {
                            video = "0"
                        }
                        val viewModel = homeFragment.homeViewModel()
                        // toInt throws NumberFormatException if extra is not a decimal integer.
                        video.toInt().let {
                            viewModel.updateVideoListIndex(it)
                        }
                        video.toInt().let {
                            homeFragment.showVideoList(it)
                        }
                    }
                } else {
                    Toast.makeText(homeFragment.requireContext(), "广告提前关闭", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
