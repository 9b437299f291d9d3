package com.jaldarex.privatehour.feature.mine.feedback;

/**
 * Empty abstract base; FeedbackSuccess2 is one of its kinds.
 */
public abstract class FeedbackResult {
}
