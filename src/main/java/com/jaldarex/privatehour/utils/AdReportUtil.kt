/*
 * Logs each failed ad load through ViewUtils.logEvent and records its type in reportedEvents.
 */
package com.jaldarex.privatehour.utils

/** Reports ad loads that failed. */
object AdReportUtil {
    @JvmField
    val reportedEvents = LinkedHashSet<String>()

    @JvmStatic
    fun reportLoadFailed(adType: String, message: String?) {
        reportedEvents.add(adType)
        // A null message is sent as an empty fail_reason.
        ViewUtils.logEvent("ad_load_fail", mapOf("ad_type" to adType, "fail_reason" to message.orEmpty()))
    }
}
