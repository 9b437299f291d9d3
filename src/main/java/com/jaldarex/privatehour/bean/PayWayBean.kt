/*
 * Serializable config; a missing paid_way_ab decodes to an empty string.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

@Serializable
data class PayWayBean(val paid_way_ab: String = "")
