// Stand-in for the maker's ad module (jinshida_sdk): the splash ad's display states, in the order
// ads/SplashStateMapping names them.
package com.jaldarex.jinshida_sdk.ad.kt.support

enum class SplashDisplayState { Shown, Close, Failed, Clicked }
