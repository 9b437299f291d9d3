// Stand-in for the WindMill ad SDK's native ad entry: a placeholder with a title, a text, a
// call-to-action and a single poster (pattern 1). Binding the view reports exposure once it is
// rendered; a click on a registered view reports a click.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.windmill.sdk.PlaceholderAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.List;

public class WMNativeAdData {
    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    private final AdInfo adInfo;
    private NativeAdInteractionListener listener;

    public WMNativeAdData(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() { return adInfo; }

    public void setInteractionListener(NativeAdInteractionListener listener) { this.listener = listener; }

    /**
     * Always false, and getExpressAdView gives null, so only the self-rendered path runs; render
     * does nothing here.
     */
    public boolean isExpressAd() { return false; }

    public void render() {
    }

    public View getExpressAdView() { return null; }

    public String getTitle() { return "广告"; }

    public String getDesc() { return "占位广告"; }

    public String getIconUrl() { return null; }

    public String getCTAText() { return "查看"; }

    public Bitmap getAdLogo() { return null; }

    public View getAdChoice() { return null; }

    public int getAdPatternType() { return 1; }

    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        View view = render.createView(activity, 0);
        container.removeAllViews();
        container.addView(view);
        render.renderAdView(view, this);
        if (listener != null) {
            listener.onADRenderSuccess(adInfo, view, view.getWidth(), view.getHeight());
            PlaceholderAd.MAIN.post(() -> listener.onADExposed(adInfo));
        }
    }

    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {
        for (View v : clickViews) {
            v.setOnClickListener(x -> {
                if (listener != null) listener.onADClicked(adInfo);
            });
        }
        for (View v : creativeViews) {
            v.setOnClickListener(x -> {
                if (listener != null) listener.onADClicked(adInfo);
            });
        }
    }

    public void bindImageViews(Context context, List<ImageView> imageViews, int defaultImage) {
        // Paints each view gray and ignores defaultImage; the real SDK loads the ad's images into
        // the views.
        for (ImageView v : imageViews) v.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Adds no video view, and the video controls below do nothing here.
     */
    public void bindMediaView(Context context, ViewGroup mediaLayout) {
    }

    public void startVideo() {
    }

    public void pauseVideo() {
    }

    public void stopVideo() {
    }
}
