package app.provider

import app.adinfo.AdError

/** The result of an ad load. */
interface NativeAdListener {
    fun onLoaded()
    fun onLoadFailed(error: AdError?)
}
