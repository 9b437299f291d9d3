package com.bumptech.glide;

import com.jaldarex.jinshida_sdk.ad.AdManager;

/** Holds the app's one ad manager, set when the ad SDKs start (InitSDK). */
public final class c {
    public static AdManager c;

    private c() {
    }
}
