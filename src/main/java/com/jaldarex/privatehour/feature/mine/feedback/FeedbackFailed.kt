/*
 * Feedback session state holding one Message; toString labels it Failed.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import com.jaldarex.privatehour.bean.Message

data class FeedbackFailed(val message: Message) : FeedbackSessionState() {
    override fun toString(): String = "Failed(message=$message)"
}
