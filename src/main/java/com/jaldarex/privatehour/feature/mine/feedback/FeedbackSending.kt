/*
 * Feedback session state holding one Message; toString labels it Sending.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import com.jaldarex.privatehour.bean.Message

data class FeedbackSending(val message: Message) : FeedbackSessionState() {
    override fun toString(): String = "Sending(message=$message)"
}
