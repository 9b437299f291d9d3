// Stand-in for the WindMill ad SDK's native (feed) ad: a load always succeeds with one
// placeholder ad entry.
package com.windmill.sdk.natives;

import android.content.Context;

import com.windmill.sdk.PlaceholderAd;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    public interface NativeAdLoadListener {
        void onError(com.windmill.sdk.WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final String placementId;
    private List<WMNativeAdData> nativeADDataList;

    public WMNativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(NativeAdLoadListener listener) {
        // Never calls onError, which the real SDK uses to report a failed fetch.
        PlaceholderAd.MAIN.post(() -> {
            List<WMNativeAdData> list = new ArrayList<>();
            list.add(new WMNativeAdData(PlaceholderAd.newInfo(placementId)));
            nativeADDataList = list;
            listener.onFeedAdLoad(placementId);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() { return nativeADDataList; }
}
