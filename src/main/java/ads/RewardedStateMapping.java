/*
 * Builds a table from each RewardedDisplayState ordinal to a fixed case number: Shown 1, Failed 2,
 * Close 3, Rewarded 4, Clicked 5.
 */
package ads;

import com.jaldarex.jinshida_sdk.ad.kt.support.RewardedDisplayState;

public abstract class RewardedStateMapping {
    public static final int[] CASE_BY_ORDINAL;

    static {
        // Every slot starts at 0. A NoSuchFieldError for any constant is swallowed, so that
        // constant simply gets no case number while the others are still filled.
        int[] mapping = new int[RewardedDisplayState.values().length];
        try {
            mapping[RewardedDisplayState.Shown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RewardedDisplayState.Failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RewardedDisplayState.Close.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RewardedDisplayState.Rewarded.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RewardedDisplayState.Clicked.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        CASE_BY_ORDINAL = mapping;
    }
}
