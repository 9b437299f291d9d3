/*
 * Serializable config; missing keys decode to an empty string and false switches.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

@Serializable
data class EnterProcessBean(
    val enterpage_ab: String = "",
    val reduce_ad_switch: Boolean = false,
    val fail_paid_switch: Boolean = false
)
