/*
 * A static slot for the shared ad manager. It is null until set, and its readers check for that.
 */
package ads;

import com.jaldarex.jinshida_sdk.ad.AdManager;

/** Holds the app's one ad manager, set when the ad SDKs start (InitSDK). */
public final class AdManagerHolder {
    public static AdManager adManager;

    private AdManagerHolder() {
    }
}
