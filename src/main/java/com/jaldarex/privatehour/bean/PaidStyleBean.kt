/*
 * Serializable. sub_style, retain_sku and sub_close are null when absent, so a missing setting
 * differs from a zero, while sub_sku falls back to an empty list.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

/**
 * One paywall style per entry: its layout style, the product ids it offers, the retention product
 * ids and the close-button style.
 */
@Serializable
data class PaidStyleBean(val sub_config: List<SubConfig> = emptyList()) {
    @Serializable
    data class SubConfig(
        val entry_id: Int = 0,
        val sub_style: Int? = null,
        val sub_sku: List<Int> = emptyList(),
        val retain_sku: List<Int>? = null,
        val sub_close: Int? = null
    )
}
