/*
 * Decoded with kotlinx.serialization. Every field has a default, so a missing key gives an empty
 * ad_id list or an isStartShowSplashAd of 0.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

/**
 * Ad unit ids per ad kind, plus the splash-ad switch the startup screen reads.
 */
@Serializable
data class AdStyleBean(val ad_id: List<AdId> = emptyList(), val isStartShowSplashAd: Int = 0) {
    @Serializable
    data class AdId(
        val splash: String = "",
        val interstitial: String = "",
        val reward: String = "",
        val native: String = ""
    )
}
