package com.jaldarex.privatehour.bean

/** One row of the problem type picker. */
data class ProblemTypeItem(val id: Long, val type: FeedbackProblemType)
