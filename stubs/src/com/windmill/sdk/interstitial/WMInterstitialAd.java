// Stand-in for the WindMill ad SDK's interstitial: a load always succeeds; show puts up the
// placeholder dialog and reports start, click and close.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.PlaceholderAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.Map;

public class WMInterstitialAd {
    private final String placementId;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) { this.listener = listener; }

    /**
     * Posts success without making any request; the real SDK fetches an ad and can call
     * onInterstitialAdLoadError instead.
     */
    public void loadAd() {
        PlaceholderAd.MAIN.post(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() { return ready; }

    public void show(Activity activity, Map<String, Object> options) {
        if (!ready) {
            if (listener != null) listener.onInterstitialAdPlayError(new WindMillError(600100, "ad not ready"), placementId);
            return;
        }
        ready = false;
        AdInfo info = PlaceholderAd.newInfo(placementId);
        PlaceholderAd.show(activity, "插屏广告", () -> {
            if (listener != null) listener.onInterstitialAdClicked(info);
        }, () -> {
            if (listener != null) {
                listener.onInterstitialAdPlayEnd(info);
                listener.onInterstitialAdClosed(info);
            }
        });
        if (listener != null) listener.onInterstitialAdPlayStart(info);
    }
}
