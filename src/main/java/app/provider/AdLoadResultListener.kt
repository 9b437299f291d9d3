/*
 * RewardAdapter calls onLoaded on success and onLoadFailed with the wrapped SDK error.
 */
package app.provider

import app.adinfo.AdError

/** The result of an ad load. */
interface AdLoadResultListener {
    fun onLoaded()
    fun onLoadFailed(error: AdError?)
}
