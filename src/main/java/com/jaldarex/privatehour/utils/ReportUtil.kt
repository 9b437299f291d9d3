/*
 * Holds the ad-type enum whose description strings label the ad reports.
 */
package com.jaldarex.privatehour.utils

object ReportUtil {
    /** The ad kinds as the ad reports name them. */
    enum class DotAdType(val description: String) {
        Splash("开屏"), Interstitial("插屏"), Reward("激励"), Native("信息流")
    }
}
