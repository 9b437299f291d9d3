/*
 * Missing values default to PROCESSING, null text and time 0. hasNewMsg is the only var, so it
 * alone can change after creation.
 */
package com.jaldarex.privatehour.bean

/** One submitted feedback as the history endpoint returns it; [hasNewMsg] is set on the client. */
data class FeedbackHistory(
    val feedbackProblemType: FeedbackProblemType,
    val feedbackState: FeedbackState = FeedbackState.PROCESSING,
    val describeContent: String? = null,
    val createTime: Long = 0L,
    var hasNewMsg: Boolean = false
) {
    enum class FeedbackState { PROCESSING, COMPLETED }
}
