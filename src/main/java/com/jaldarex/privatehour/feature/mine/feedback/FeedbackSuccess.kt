/*
 * Feedback session state holding one Message; toString labels it Success.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import com.jaldarex.privatehour.bean.Message

data class FeedbackSuccess(val message: Message) : FeedbackSessionState() {
    override fun toString(): String = "Success(message=$message)"
}
