/*
 * Plain request bodies whose property names are the keys sent. None has defaults, so every value
 * must be given.
 */
package com.jaldarex.privatehour.bean

/**
 * Requests of the feedback calls.
 */
data class ParamFeedbackForm(
    val contact_email: String,
    val contact_name: String,
    val describe_content: String,
    val feedback_type: Int,
    val order_no: String,
    val pic_url: List<String>
)

data class ParamQueryMessageByIssueType(val type: Int)

data class ParamSessionMessage(val type: Int, val feedbackMessage: String)
