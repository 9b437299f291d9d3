/*
 * Serializable config; missing keys give an empty group name and auto_switch false.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

@Serializable
data class RewardAutoAbBean(val reward_auto_ab: String = "", val auto_switch: Boolean = false)
