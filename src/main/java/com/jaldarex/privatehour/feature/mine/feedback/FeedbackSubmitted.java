/*
 * Form event with a single shared INSTANCE; comparing against INSTANCE and calling equals give the
 * same answer, because there is no other state. Its toString gives Success.
 */
package com.jaldarex.privatehour.feature.mine.feedback;

/**
 * Stateless singleton. Equality goes by type alone, and hashCode is a constant, so the two stay
 * consistent.
 */
public final class FeedbackSubmitted extends FeedbackFormEvent {
    public static final FeedbackSubmitted INSTANCE = new FeedbackSubmitted();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FeedbackSubmitted;
    }

    public int hashCode() {
        return -274857558;
    }

    public String toString() {
        return "Success";
    }
}
