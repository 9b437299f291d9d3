/*
 * Failure event carrying a message, printed by toString as Failed(message=...).
 */
package com.jaldarex.privatehour.feature.mine.feedback

data class FailedState(val message: String) : FeedbackFormEvent() {
    override fun toString(): String = "Failed(message=$message)"
}
