package com.jaldarex.privatehour.bean

/**
 * One entry of the backend's video list (the amateur list); the field names are the backend's.
 */
data class VideoBean(
    val id: Int = 0,
    val vedioName: String? = null,
    val vedioInfo: String? = null,
    val vedioUrl: String? = null
)
