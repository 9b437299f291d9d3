/*
 * Loads the bundled catalogue once, lazily on first use, resolving every video and cover path
 * against NetworkConfig.baseUrl. It serves the result as sorted type tabs and per-type lists, with
 * an empty list for an unknown type. createVideoList keeps ids whose remainder by 3 equals the
 * group: ids 4, 5 and 7 with group 1 give 4 and 7. A negative id has a negative remainder and
 * matches no group from 0 to 2.
 */
package videodata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.HotVideoInfo
import com.jaldarex.privatehour.utils.AppContextHolder
import netconfig.NetworkConfig
import java.net.URI

/**
 * The built-in hot video catalogue (res/raw/hot_video_list.json: video type → videos). Video and
 * cover paths there are relative to the backend's base URL.
 */
object VideoListFactory {

    /**
     * Built on first access, so the base URL property must be set before any of these functions is
     * first called.
     */
    private val catalogue: Map<Int, List<HotVideoInfo>> by lazy {
        val text = AppContextHolder.getContext().resources.openRawResource(R.raw.hot_video_list)
            .bufferedReader().use { it.readText() }
        val type = object : TypeToken<Map<Int, List<HotVideoInfo>>>() {}.type
        // With URI.resolve, a path without a leading slash is appended after the base path's last
        // slash, a path starting with a slash replaces the base path, and an absolute URL is kept
        // as it is.
        val base = URI(NetworkConfig.baseUrl)
        // Gson converts the JSON object's string keys to Int keys, and mapValues keeps the parsed
        // key order.
        Gson().fromJson<Map<Int, List<HotVideoInfo>>>(text, type).mapValues { (_, list) ->
            list.map {
                // copy keeps every other field of the parsed entry and only swaps in the resolved
                // URLs.
                it.copy(
                    videoUrl = base.resolve(it.videoUrl).toString(),
                    coverUrl = base.resolve(it.coverUrl).toString(),
                )
            }
        }
    }

    /** The catalogue's video types, in order: home's hot-video tabs. */
    fun videoTypes(): List<Int> = catalogue.keys.sorted()

    /** The grid of one video type. */
    fun getVideoList(videoType: Int): List<HotVideoInfo> = catalogue[videoType].orEmpty()

    /** The pager list for a video opened alone: every catalogue video whose id % 3 is [group]. */
    fun createVideoList(group: Int): List<HotVideoInfo> =
        catalogue.values.flatten().filter { it.id % 3 == group }
}
