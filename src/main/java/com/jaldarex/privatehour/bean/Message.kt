@file:JvmName("MessageParams")

package com.jaldarex.privatehour.bean

/**
 * One chat message of a feedback session; [type] is one of the MessageTypes constants
 * (1 text from me, 2 text from support, 3 picture from me, 4 picture from support).
 */
data class Message(val type: Int, val content: String?, val imageUrl: String?, val timestamp: Long)

/** The body of a sent message, as the session message endpoint takes it. */
fun Message.toParamMessage(problemType: FeedbackProblemType): Map<String, Any?> = mapOf(
    "feedback_type" to problemType.id,
    "type" to type,
    "content" to content,
    "imageUrl" to imageUrl,
    "timestamp" to timestamp
)
