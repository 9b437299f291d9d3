// Stand-in for the WindMill ad SDK's native-ad render contract.
package com.windmill.sdk.natives;

import android.content.Context;
import android.view.View;

public interface WMNativeAdRender {
    View createView(Context context, int viewType);

    void renderAdView(View view, WMNativeAdData adData);
}
