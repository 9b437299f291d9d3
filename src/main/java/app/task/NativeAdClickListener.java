package app.task;

import ads.NativeAdRender;

import android.view.View;
import android.widget.Button;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.windmill.sdk.natives.WMNativeAdData;

/**
 * The meaning of target and data depends on actionType. For 0, target is a WebViewActivity.
 * Otherwise target is a NativeAdRender and data a WMNativeAdData.
 */
public final class NativeAdClickListener implements View.OnClickListener {
    public final int actionType;

    public final Object data;

    public final Object target;

    public NativeAdClickListener(int actionType, Object target, Object data) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ((WebViewActivity) this.target).runOnUiThread(new DispatchTask(this, 0));
                return;
            default:
                NativeAdRender nativeAdRender = (NativeAdRender) this.target;
                Button button = nativeAdRender.btnPlay;
                WMNativeAdData adData = (WMNativeAdData) this.data;
                // Views are matched by identity against the renderer's current buttons. Any other
                // view is ignored.
                if (view == button) {
                    adData.startVideo();
                    return;
                } else if (view == nativeAdRender.btnPause) {
                    adData.pauseVideo();
                    return;
                } else if (view == nativeAdRender.btnStop) {
                    adData.stopVideo();
                    return;
                } else {
                    return;
                }
        }
    }
}
