// Stand-in for the maker's ad module's (jinshida_sdk) callback told when the ad ids are at hand.
package com.jaldarex.jinshida_sdk.ad

fun interface AdLoadCallback {
    fun onAdIdReady()
}
