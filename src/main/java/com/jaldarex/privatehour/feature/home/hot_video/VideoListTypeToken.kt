package com.jaldarex.privatehour.feature.home.hot_video

import com.google.gson.reflect.TypeToken
import com.jaldarex.privatehour.bean.HotVideoInfo

/**
 * Gson type of the RM_VIDEO_LIST extra.
 */
class VideoListTypeToken : TypeToken<List<HotVideoInfo>>()
