// Stand-in for the WindMill ad SDK's rewarded ad: a load always succeeds; show puts up the
// placeholder dialog, and once it has been on screen for DURATION_MS the reward is granted (play
// end, then rewarded). Closed before that, no reward.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.PlaceholderAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.Map;

public class WMRewardAd {
    /** The placeholder video's length. */
    public static long DURATION_MS = 15_000L;

    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) { this.listener = listener; }

    public void loadAd() {
        PlaceholderAd.MAIN.post(() -> {
            ready = true;
            if (listener != null) listener.onVideoAdLoadSuccess(request.placementId);
        });
    }

    public boolean isReady() { return ready; }

    public void show(Activity activity, Map<String, Object> options) {
        if (!ready) {
            if (listener != null) listener.onVideoAdPlayError(new WindMillError(600100, "ad not ready"), request.placementId);
            return;
        }
        ready = false;
        AdInfo info = PlaceholderAd.newInfo(request.placementId);
        Runnable reward = () -> {
            if (listener != null) {
                listener.onVideoAdPlayEnd(info);
                listener.onVideoRewarded(info, new WMRewardInfo());
            }
        };
        PlaceholderAd.show(activity, "激励广告", () -> {
            if (listener != null) listener.onVideoAdClicked(info);
        }, () -> {
            PlaceholderAd.MAIN.removeCallbacks(reward);
            if (listener != null) listener.onVideoAdClosed(info);
        });
        if (listener != null) listener.onVideoAdPlayStart(info);
        PlaceholderAd.MAIN.postDelayed(reward, DURATION_MS);
    }
}
