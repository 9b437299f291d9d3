package com.jaldarex.privatehour.bean

/**
 * One video of the hot list or the amateur list, as the detail pager shows it.
 * isCoverImageReady turns true once the grid has loaded the cover.
 */
data class HotVideoInfo(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val videoUrl: String = "",
    val coverUrl: String = "",
    var isCoverImageReady: Boolean = false,
)
