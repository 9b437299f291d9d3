/*
 * Defines the concrete states: three singleton form events, and for the session an idle singleton
 * plus two data classes, so that two events holding equal messages compare equal.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import com.jaldarex.privatehour.bean.Message

/** Form submit states (FeedbackFormEvent) and session states (FeedbackSessionState). */
object FeedbackIdle : FeedbackFormEvent()

object FeedbackLoading : FeedbackFormEvent()

object FeedbackShow : FeedbackFormEvent()

object IdleEvent : FeedbackSessionState()

data class MessageChangedEvent(val message: Message) : FeedbackSessionState()

data class MessageAddedEvent(val message: Message) : FeedbackSessionState()
