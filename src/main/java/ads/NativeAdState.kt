/*
 * Shared holder for one ad unit's native ad and its last loaded data list.
 */
package ads

import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdData

/**
 * 原生广告内部状态容器。
 */
class NativeAdState(val adUnitId: String) {
    var nativeAd: WMNativeAd? = null
    var adDataList: List<WMNativeAdData>? = null
}
