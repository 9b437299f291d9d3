/*
 * Builds a table from each InterstitialDisplayState constant's ordinal to a fixed case number
 * (Shown 1, Failed 2, Close 3, Clicked 4), so callers can branch on stable integers.
 */
package ads;

import com.jaldarex.jinshida_sdk.ad.kt.support.InterstitialDisplayState;

public abstract class InterstitialStateMapping {
    public static final int[] CASE_BY_ORDINAL;

    static {
        // Any ordinal left unmapped stays 0, and each NoSuchFieldError is swallowed so one missing
        // constant does not stop the rest.
        int[] mapping = new int[InterstitialDisplayState.values().length];
        try {
            mapping[InterstitialDisplayState.Shown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[InterstitialDisplayState.Failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[InterstitialDisplayState.Close.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[InterstitialDisplayState.Clicked.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        CASE_BY_ORDINAL = mapping;
    }
}
