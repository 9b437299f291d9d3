/*
 * Sends ad show and failure events through ViewUtils.logEvent, keyed by the feature's entry id and
 * the ad type's description. The three sets are process-wide and keep insertion order.
 */
package com.jaldarex.privatehour.utils

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import com.jaldarex.privatehour.bean.Feature

/** Ad reports per feature (shows, failures). */
object AdFeatureUtil {
    /** Load ids whose native-ad show was already reported. */
    @JvmField
    val reportedLoadIds: MutableSet<String> = LinkedHashSet()
    @JvmField
    val adIds = LinkedHashSet<String>()
    @JvmField
    val trackedEvents = LinkedHashSet<String>()

    @JvmStatic
    fun reportAdEvent(adInfo: AdDisplayInfo?, feature: Feature, type: ReportUtil.DotAdType, isAuto: Boolean) {
        // ecpm arrives as a string. A missing or non-numeric value becomes 0.0, and the number is
        // divided by 100, so "250" is logged as 2.5.
        val ecpm = adInfo?.ecpm ?: ""
        ViewUtils.logEvent(
            "ad_show", mapOf(
                "ad_index" to feature.entryId,
                "ad_type" to type.description,
                "ecpm" to (ecpm.toDoubleOrNull() ?: 0.0) / 100,
                "is_auto" to isAuto,
            )
        )
    }

    @JvmStatic
    fun reportAdFailure(error: AdError?, feature: Feature, type: ReportUtil.DotAdType) {
        ViewUtils.logEvent(
            "ad_fail", mapOf(
                "ad_index" to feature.entryId,
                "ad_type" to type.description,
                "fail_reason" to error.toString(),
            )
        )
    }

    @JvmStatic fun initialize() {}
    @JvmStatic fun refresh() {}
    @JvmStatic fun onFirstChoiceClicked() {}
    @JvmStatic fun onSecondChoiceClicked() {}
    @JvmStatic fun onMemberDialogShown() {}
    @JvmStatic fun onAgreementClicked() {}
    @JvmStatic fun onAgreementChecked() {}
    @JvmStatic fun onAgreementUnchecked() {}
}
