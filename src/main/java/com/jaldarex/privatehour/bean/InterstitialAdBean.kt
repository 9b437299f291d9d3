/*
 * Serializable config; a missing ad_control_ab decodes to an empty string.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

@Serializable
data class InterstitialAdBean(val ad_control_ab: String = "")
