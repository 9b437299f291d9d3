package com.jaldarex.privatehour.feature.mine.feedback;

/**
 * Empty abstract base; FeedbackSubmitted is one of its kinds.
 */
public abstract class FeedbackFormEvent {
}
