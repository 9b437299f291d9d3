/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.jaldarex.privatehour.feature.mine.feedback;

public abstract class FeedbackSessionState {
}
