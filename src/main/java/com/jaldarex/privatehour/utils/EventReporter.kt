package com.jaldarex.privatehour.utils

/** Sends an ad event to the backend's report log. */
object EventReporter {
    @JvmStatic
    fun report(event: String, params: Map<String, Any?>) = ViewUtils.logEvent(event, params)
}
