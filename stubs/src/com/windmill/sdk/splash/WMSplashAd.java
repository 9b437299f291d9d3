// Stand-in for the WindMill ad SDK's splash ad: a load always succeeds; show puts up the
// placeholder dialog over the given activity and reports present, click and close.
package com.windmill.sdk.splash;

import android.app.Activity;

import com.windmill.sdk.PlaceholderAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {
    private final String placementId;
    private final WMSplashAdListener listener;
    private boolean ready;

    public WMSplashAd(Activity activity, String placementId, WMSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAdOnly() {
        PlaceholderAd.MAIN.post(() -> {
            ready = true;
            listener.onSplashAdSuccessLoad(PlaceholderAd.newInfo(placementId));
        });
    }

    public boolean isReady() { return ready; }

    public void showAd(Activity activity) {
        if (!ready) {
            listener.onSplashAdFailToLoad(new WindMillError(600100, "ad not ready"), placementId);
            return;
        }
        ready = false;
        AdInfo info = PlaceholderAd.newInfo(placementId);
        PlaceholderAd.show(activity, "开屏广告", () -> listener.onSplashAdClicked(info),
                () -> listener.onSplashClosed(info));
        listener.onSplashAdSuccessPresent(info);
    }
}
