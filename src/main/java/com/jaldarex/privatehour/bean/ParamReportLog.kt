/*
 * content is computed once, at construction, so later changes to jsonObject do not reach it. A
 * null jsonObject gives null content.
 */
package com.jaldarex.privatehour.bean

import org.json.JSONObject

/**
 * Request of the report-log call. The JSONObject itself is not sent; its text is, as content.
 */
data class ParamReportLog(val callBackUrl: String?, @Transient val jsonObject: JSONObject?) {
    val content: String? = jsonObject?.toString()
}
