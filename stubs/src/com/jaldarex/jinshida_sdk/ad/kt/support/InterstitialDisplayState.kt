// Stand-in for the maker's ad module (jinshida_sdk): the interstitial ad's display states, in the order
// ads/InterstitialStateMapping names them.
package com.jaldarex.jinshida_sdk.ad.kt.support

enum class InterstitialDisplayState { Shown, Failed, Close, Clicked }
