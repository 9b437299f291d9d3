package com.jaldarex.privatehour.feature.mine.feedback;

/**
 * Stateless singleton. Equality goes by type alone, and hashCode is a constant, so the two stay
 * consistent.
 */
public final class FeedbackSuccess2 extends FeedbackResult {
    public static final FeedbackSuccess2 INSTANCE = new FeedbackSuccess2();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FeedbackSuccess2;
    }

    public int hashCode() {
        return -274857558;
    }

    public String toString() {
        return "Success";
    }
}
