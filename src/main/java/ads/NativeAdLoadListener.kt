/*
 * Receives native ad load results and reports them to an AdLoadResultListener. On success it
 * copies the loaded ad data list into the shared NativeAdState before calling onLoaded.
 */
package ads

import android.util.Log
import com.windmill.sdk.WindMillError
import com.windmill.sdk.natives.WMNativeAd
import app.provider.AdLoadResultListener
import app.adinfo.AdError

class NativeAdLoadListener(
    val callback: AdLoadResultListener,
    val holder: NativeAdState
) : WMNativeAd.NativeAdLoadListener {
    override fun onError(error: WindMillError, placementId: String) {
        Log.d("JSD_SDK_AD_NativeAdController", "Native 原生广告加载失败: error = $error, placementId = $placementId")
        callback.onLoadFailed(AdError(error.errorCode, error.message))
    }

    override fun onFeedAdLoad(placementId: String) {
        Log.e("JSD_SDK_AD_NativeAdController", "Native 原生广告加载成功: placementId = $placementId")
        // holder.nativeAd must be set before loading finishes, because a null there throws
        // NullPointerException and onLoaded is never called.
        val list = holder.nativeAd!!.nativeADDataList
        // A null or empty list keeps any earlier list.
        if (list != null && list.size > 0) {
            holder.adDataList = list
        }
        callback.onLoaded()
    }
}
