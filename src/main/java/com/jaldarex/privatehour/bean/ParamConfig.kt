package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

/**
 * Request of the config call: comma-separated config bean ids and extend keys.
 */
@Serializable
data class ParamConfig(val ids: String = "", val extendKeys: String = "")
