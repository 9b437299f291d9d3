// Stand-in for the maker's ad module (jinshida_sdk): the rewarded ad's display states, in the order
// ads/RewardedStateMapping names them.
package com.jaldarex.jinshida_sdk.ad.kt.support

enum class RewardedDisplayState { Shown, Failed, Close, Rewarded, Clicked }
