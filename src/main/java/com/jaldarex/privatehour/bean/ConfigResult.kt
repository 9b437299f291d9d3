/*
 * A kotlinx.serialization model of the config answer. Each field has a default, so keys missing
 * from the JSON decode to empty lists, empty strings or zero rather than failing.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

/**
 * Answer of the config call: one bean per requested id (its JSON as a string) and the extend keys.
 */
@Serializable
data class ConfigResult(
    val configBeans: List<ConfigBean> = emptyList(),
    val extendJson: ExtendJson = ExtendJson()
) {
    @Serializable
    data class ConfigBean(val id: String = "", val jsonContent: String = "")

    @Serializable
    data class ExtendJson(
        val channel: String = "",
        val userId: String = "",
        val campaign: String = "",
        val userVipTag: Int = 0,
        val userShowXspTag: Int = 0
    )
}
