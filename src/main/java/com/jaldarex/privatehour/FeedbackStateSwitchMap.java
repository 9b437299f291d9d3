/*
 * Holds a lookup table that turns each FeedbackState ordinal into a small case number: PROCESSING
 * gives 1, COMPLETED gives 2, and every other state stays 0.
 */
package com.jaldarex.privatehour;

import com.jaldarex.privatehour.bean.FeedbackHistory;

public abstract class FeedbackStateSwitchMap {
    public static final int[] CASE_BY_ORDINAL;

    // Maps FeedbackState ordinals to switch case labels.
    static {
        int[] mapping = new int[FeedbackHistory.FeedbackState.values().length];
        // If a constant is missing at run time, NoSuchFieldError is swallowed, so that slot keeps
        // 0 and class setup does not fail.
        try {
            mapping[FeedbackHistory.FeedbackState.PROCESSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FeedbackHistory.FeedbackState.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        CASE_BY_ORDINAL = mapping;
    }

}
