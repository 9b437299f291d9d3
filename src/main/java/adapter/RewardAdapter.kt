/*
 * Bridges WindMill's rewarded-ad listener to the app. Load outcomes go to callback, with SDK
 * errors wrapped as AdError. Playback events go through RewardedAdManager.dispatch, which takes
 * the manager, a RewardedDisplayState and the ad data or error.
 */
package adapter

import ads.RewardedAdManager
import app.adinfo.AdError
import app.provider.AdLoadResultListener
import com.jaldarex.jinshida_sdk.ad.kt.support.RewardedDisplayState
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardInfo

/** Hands a rewarded ad's SDK events to the manager's listeners and its load result to callback. */
class RewardAdapter(val kind: Int, val manager: RewardedAdManager, val callback: AdLoadResultListener) : WMRewardAdListener {
    override fun onVideoAdLoadSuccess(placementId: String?) {
        // The load time is stamped before onLoaded runs, so a listener that reads manager.loadTime
        // sees this load's time.
        manager.loadTime = System.currentTimeMillis()
        callback.onLoaded()
    }

    override fun onVideoAdLoadError(error: WindMillError?, placementId: String?) {
        // A null SDK error still produces an AdError, with a null code and a null message.
        callback.onLoadFailed(AdError(error?.errorCode, error?.message))
    }

    override fun onVideoAdPlayStart(adInfo: AdInfo?) = RewardedAdManager.dispatch(manager, RewardedDisplayState.Shown, adInfo)

    /**
     * Play end maps to no state; the reward arrives through onVideoRewarded and the close through
     * onVideoAdClosed.
     */
    override fun onVideoAdPlayEnd(adInfo: AdInfo?) {}

    /**
     * A play error passes no AdInfo, only the SDK error.
     */
    override fun onVideoAdPlayError(error: WindMillError?, placementId: String?) =
        RewardedAdManager.dispatch(manager, RewardedDisplayState.Failed, null, error)

    override fun onVideoAdClicked(adInfo: AdInfo?) = RewardedAdManager.dispatch(manager, RewardedDisplayState.Clicked, adInfo)

    override fun onVideoAdClosed(adInfo: AdInfo?) = RewardedAdManager.dispatch(manager, RewardedDisplayState.Close, adInfo)

    /**
     * The reward details in rewardInfo are dropped; listeners get only the ad info.
     */
    override fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?) =
        RewardedAdManager.dispatch(manager, RewardedDisplayState.Rewarded, adInfo)
}
