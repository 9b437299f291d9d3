/*
 * Serializable config; real_name_switch stays null when absent, unlike a plain Boolean.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

@Serializable
data class FeedBackBean(val feedback_ab: String = "", val real_name_switch: Boolean? = null)
