/*
 * Maps each SplashDisplayState ordinal to a case number: Shown 1, Close 2, Failed 3, Clicked 4.
 */
package ads;

import com.jaldarex.jinshida_sdk.ad.kt.support.SplashDisplayState;

public abstract class SplashStateMapping {
    public static final int[] CASE_BY_ORDINAL;

    static {
        int[] mapping = new int[SplashDisplayState.values().length];
        try {
            mapping[SplashDisplayState.Shown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Unlike the interstitial and rewarded tables, Close takes 2 and Failed takes 3 here.
            mapping[SplashDisplayState.Close.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SplashDisplayState.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SplashDisplayState.Clicked.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        CASE_BY_ORDINAL = mapping;
    }
}
