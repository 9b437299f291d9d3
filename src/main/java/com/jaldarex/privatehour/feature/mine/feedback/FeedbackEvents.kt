package com.jaldarex.privatehour.feature.mine.feedback

import com.jaldarex.privatehour.bean.Message

/** Form submit states (FeedbackResult) and session states (FeedbackResultBase). */
object FeedbackIdle : FeedbackResult()

object FeedbackLoading : FeedbackResult()

object FeedbackShow : FeedbackResult()

object IdleEvent : FeedbackResultBase()

data class MessageChangedEvent(val message: Message) : FeedbackResultBase()

data class MessageAddedEvent(val message: Message) : FeedbackResultBase()
