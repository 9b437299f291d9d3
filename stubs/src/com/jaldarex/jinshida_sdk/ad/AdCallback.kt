// Stand-in for the maker's ad module's (jinshida_sdk) native-ad render callback: the render result
// (ad info, view, width, height) needs nothing more here.
package com.jaldarex.jinshida_sdk.ad

class AdCallback : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(adInfo: Any?, view: Any?, width: Any?, height: Any?) {
    }
}
