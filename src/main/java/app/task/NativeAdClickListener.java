/*
 * Handles clicks on the video buttons that NativeAdRender wires up, turning play, pause and stop
 * into start, pause and stop of the ad's video.
 */
package app.task;

import ads.NativeAdRender;

import android.view.View;
import android.widget.Button;

import com.windmill.sdk.natives.WMNativeAdData;

/**
 * target is a NativeAdRender and data a WMNativeAdData.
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
        // Every actionType falls into the default branch, so the value passed (1 from the
        // renderer) does not change behaviour.
        switch (this.actionType) {
            default:
                NativeAdRender nativeAdRender = (NativeAdRender) this.target;
                Button button = nativeAdRender.btnPlay;
                WMNativeAdData adData = (WMNativeAdData) this.data;
                // Views are matched by identity against the renderer's current button fields, and
                // a click on any other view does nothing.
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
