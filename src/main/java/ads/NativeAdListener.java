/*
 * Forwards WindMill native ad events to four Kotlin function callbacks given at construction, and
 * logs each event with its placement id before invoking the callback. Each handler reads the ad
 * info and error with null checks only to build the log text. The matching callback then gets the
 * raw arguments, which may be null. The callbacks are invoked without a null check, so all four
 * must be supplied.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAdData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class NativeAdListener implements WMNativeAdData.NativeAdInteractionListener {
    public final Function1 onClicked;
    public final Function2 onError;
    public final Function1 onExposed;
    public final Function4 onRenderSuccess;

    /**
     * Arguments come in the order exposed, clicked, render success, error, which differs from the
     * field order, so callers must match this parameter order.
     */
    public NativeAdListener(Function1 onExposed, Function1 onClicked, Function4 onRenderSuccess, Function2 onError) {
        this.onExposed = onExposed;
        this.onClicked = onClicked;
        this.onRenderSuccess = onRenderSuccess;
        this.onError = onError;
    }

    @Override
    public final void onADClicked(AdInfo adInfo) {
        // A null adInfo is logged as the text null instead of throwing, and the null is still
        // passed on to the callback.
        String placementId;
        StringBuilder sb = new StringBuilder("Native 原生广告点击成功: placementId = ");
        if (adInfo != null) {
            placementId = adInfo.getPlacementId();
        } else {
            placementId = null;
        }
        sb.append(placementId);
        Log.e("DEMO_SDK_AD_NativeAdController", sb.toString());
        this.onClicked.invoke(adInfo);
    }

    @Override
    public final void onADError(AdInfo adInfo, WindMillError windMillError) {
        // Error code and message each fall back to null when the error object is missing, and
        // StringBuilder appends those nulls as text.
        String placementId;
        Integer errorCode;
        String message;
        StringBuilder sb = new StringBuilder("Native 原生广告展示失败: placementId = ");
        if (adInfo != null) {
            placementId = adInfo.getPlacementId();
        } else {
            placementId = null;
        }
        if (windMillError != null) {
            errorCode = Integer.valueOf(windMillError.getErrorCode());
        } else {
            errorCode = null;
        }
        if (windMillError != null) {
            message = windMillError.getMessage();
        } else {
            message = null;
        }
        sb.append(placementId);
        sb.append("，错误码");
        sb.append(errorCode);
        sb.append("，错误提示");
        sb.append(message);
        Log.e("DEMO_SDK_AD_NativeAdController", sb.toString());
        this.onError.invoke(adInfo, windMillError);
    }

    @Override
    public final void onADExposed(AdInfo adInfo) {
        String placementId;
        String loadId;
        StringBuilder sb = new StringBuilder("Native 原生广告展示成功: placementId = ");
        if (adInfo != null) {
            placementId = adInfo.getPlacementId();
        } else {
            placementId = null;
        }
        sb.append(placementId);
        sb.append(",loadId = ");
        if (adInfo != null) {
            loadId = adInfo.getLoadId();
        } else {
            loadId = null;
        }
        sb.append(loadId);
        Log.e("DEMO_SDK_AD_NativeAdController", sb.toString());
        this.onExposed.invoke(adInfo);
    }

    @Override
    public final void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
        String placementId;
        StringBuilder sb = new StringBuilder("Native 原生广告渲染成功: placementId = ");
        if (adInfo != null) {
            placementId = adInfo.getPlacementId();
        } else {
            placementId = null;
        }
        sb.append(placementId);
        Log.e("DEMO_SDK_AD_NativeAdController", sb.toString());
        this.onRenderSuccess.invoke(adInfo, view, Float.valueOf(width), Float.valueOf(height));
    }
}
