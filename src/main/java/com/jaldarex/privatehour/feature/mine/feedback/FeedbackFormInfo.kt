/*
 * Holds one feedback submission: problem type, description and evidence URLs, plus nullable
 * contact name, email and order id.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import com.jaldarex.privatehour.bean.FeedbackProblemType

data class FeedbackFormInfo(
    val problemType: FeedbackProblemType,
    val problemDescription: String,
    val evidenceOssUrls: List<String>,
    val contactName: String?,
    val contactEmail: String?,
    val orderId: String?
)
