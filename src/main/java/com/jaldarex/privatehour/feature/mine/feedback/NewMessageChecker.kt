/*
 * Stores a problem type and a timestamp. Its JSON form is the per-type read marker, and equality
 * and hashing cover both fields.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import com.jaldarex.privatehour.bean.FeedbackProblemType

class NewMessageChecker(val problemType: FeedbackProblemType,val time:Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewMessageChecker) return false

        if (problemType != other.problemType) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with the usual factor of 31.
        var result = problemType.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewMessageChecker(problemType=$problemType, time=$time)"
    }
}
