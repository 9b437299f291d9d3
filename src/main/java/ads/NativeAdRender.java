/*
 * Supplies and fills the views for WindMill native ads. createView inflates one layout per view
 * type (small for type 1, normal otherwise), caches it by type, and detaches it from any former
 * parent before returning it. renderAdView then looks up each child widget and fills icon, title,
 * description, logos and call-to-action from the ad data. It also picks the poster, three-image or
 * video section by the ad's pattern type and binds click and image views to the ad. mContext comes
 * from the last createView call, so createView must run before renderAdView.
 */
package ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldarex.jinshida_sdk.R;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import app.task.NativeAdClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class NativeAdRender implements WMNativeAdRender {
    public Button btnPause;
    public Button btnPlay;
    public Button btnStop;
    public Button button;
    public ImageView channelLogo;
    public FrameLayout mediaLayout;
    public ImageView posterImage;
    public LinearLayout threeImgContainer;
    public TextView txtTitle;
    public ImageView imgLogo;
    public RelativeLayout mAdLogoContainer;

    public TextView txtDesc;
    public ImageView imageView;
    public ImageView img1;
    public ImageView img2;
    public ImageView img3;
    public View container;
    public Context mContext;


    /**
     * Maps a boxed view type to its inflated root view. One view is reused for every ad of that
     * type, so this renderer holds at most one view per type.
     */
    public final HashMap viewCache;

    @Override
    public View createView(Context context, int viewType) {
        Log.d("rowan", "---------createView----------" + viewType);
        this.mContext = context;
        View view = (View) this.viewCache.get(viewType);
        if (view == null) {
            if (viewType != 1) {
                view = LayoutInflater.from(context).inflate(R.layout.native_ad_item_normal, null);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.native_ad_item_small, null);
            }
            this.viewCache.put(viewType, view);
        }
        // A cached view may still be attached to the container of an earlier ad, and a view with a
        // parent cannot be added to another, so it is detached first.
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    public NativeAdRender() {
        this.viewCache = new HashMap();
    }

    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
        Log.d("rowan", "renderAdView:" + adData.getTitle());
        // Every widget field is reassigned from the given view on each call, so the fields always
        // refer to the view rendered most recently.
        this.imgLogo = view.findViewById(R.id.img_logo);
        this.channelLogo = view.findViewById(R.id.channel_ad_logo);
        this.mAdLogoContainer = view.findViewById(R.id.channel_ad_choice);
        this.imageView = view.findViewById(R.id.iv_dislike);
        this.txtDesc = view.findViewById(R.id.text_desc);
        this.container = view.findViewById(R.id.video_btn_container);
        this.btnPlay = view.findViewById(R.id.btn_play);
        this.btnPause = view.findViewById(R.id.btn_pause);
        this.btnStop = view.findViewById(R.id.btn_stop);
        this.mediaLayout = view.findViewById(R.id.media_layout);
        this.posterImage = view.findViewById(R.id.img_poster);
        this.threeImgContainer = view.findViewById(R.id.native_3img_ad_container);
        this.img1 = view.findViewById(R.id.img_1);
        this.img2 = view.findViewById(R.id.img_2);
        this.img3 = view.findViewById(R.id.img_3);
        this.txtTitle = view.findViewById(R.id.text_title);
        this.button = view.findViewById(R.id.btn_cta);
        String iconUrl = adData.getIconUrl();
        // The icon is loaded only when a URL is present. Otherwise the logo is hidden, so a reused
        // view does not keep an earlier ad's icon.
        if (!TextUtils.isEmpty(iconUrl)) {
            this.imgLogo.setVisibility(View.VISIBLE);
            // Glide is given the application context, so the image load follows the application
            // lifecycle rather than an activity's.
            Glide.with(this.mContext.getApplicationContext()).as(Drawable.class).load(iconUrl).into(this.imgLogo);
        } else {
            this.imgLogo.setVisibility(View.GONE);
        }
        String title = adData.getTitle();
        if (!TextUtils.isEmpty(title)) {
            this.txtTitle.setText(title);
        } else {
            // A fixed placeholder string replaces an empty title, and the description below gets
            // the same treatment.
            this.txtTitle.setText("点开有惊喜");
        }
        String desc = adData.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            this.txtDesc.setText(desc);
        } else {
            this.txtDesc.setText("听说点开它的人都交了好运!");
        }
        if (adData.getAdLogo() != null) {
            this.channelLogo.setVisibility(View.VISIBLE);
            this.channelLogo.setImageBitmap(adData.getAdLogo());
        } else {
            this.channelLogo.setVisibility(View.GONE);
        }
        if (adData.getAdChoice() != null) {
            this.mAdLogoContainer.setVisibility(View.VISIBLE);
            // Earlier choice views are removed first, so a reused container does not stack choice
            // views from previous ads.
            this.mAdLogoContainer.removeAllViews();
            this.mAdLogoContainer.addView(adData.getAdChoice());
        } else {
            this.mAdLogoContainer.setVisibility(View.GONE);
        }
        // The whole root view is always clickable, the section picked below may add its own area,
        // and the CTA button is registered as the creative view.
        ArrayList clickViews = new ArrayList();
        clickViews.add(view);
        ArrayList creativeViews = new ArrayList();
        creativeViews.add(this.button);
        ArrayList imageViews = new ArrayList();
        int adPatternType = adData.getAdPatternType();
        Log.d("rowan", "patternType:" + adPatternType);
        // Pattern types 1 and 2 show a single poster, 3 shows three images, 4 shows a video.
        if (adPatternType != 1 && adPatternType != 2) {
            if (adPatternType == 3) {
                this.threeImgContainer.setVisibility(View.VISIBLE);
                this.posterImage.setVisibility(View.GONE);
                this.container.setVisibility(View.GONE);
                this.mediaLayout.setVisibility(View.GONE);
                clickViews.add(this.threeImgContainer);
                imageViews.add(this.img1);
                imageViews.add(this.img2);
                imageViews.add(this.img3);
            }
        } else {
            this.posterImage.setVisibility(View.VISIBLE);
            this.container.setVisibility(View.GONE);
            this.threeImgContainer.setVisibility(View.GONE);
            this.mediaLayout.setVisibility(View.GONE);
            clickViews.add(this.posterImage);
            imageViews.add(this.posterImage);
        }
        adData.bindViewForInteraction(this.mContext, view, clickViews, creativeViews, this.imageView);
        // Patterns 1, 2 and 3 filled imageViews and take the image binding. Pattern 4 left it
        // empty and reaches the video branch. Any other type binds neither, so the sections keep
        // the visibility set by an earlier render of this view.
        if (!imageViews.isEmpty()) {
            adData.bindImageViews(this.mContext, imageViews, 0);
        } else if (adPatternType == 4) {
            this.posterImage.setVisibility(View.GONE);
            this.threeImgContainer.setVisibility(View.GONE);
            this.mediaLayout.setVisibility(View.VISIBLE);
            adData.bindMediaView(this.mContext, this.mediaLayout);
            this.container.setVisibility(View.VISIBLE);
            // One listener with action 1 serves all three buttons. It tells them apart by
            // comparing the clicked view with this renderer's button fields as they are at click
            // time.
            NativeAdClickListener nativeAdClickListener = new NativeAdClickListener(1, this, adData);
            this.btnPlay.setOnClickListener(nativeAdClickListener);
            this.btnPause.setOnClickListener(nativeAdClickListener);
            this.btnStop.setOnClickListener(nativeAdClickListener);
        }
        String ctaText = adData.getCTAText();
        Log.d("rowan", "ctaText:" + ctaText);
        if (!TextUtils.isEmpty(ctaText)) {
            this.button.setText(ctaText);
            this.button.setVisibility(View.VISIBLE);
            return;
        }
        // With no CTA text the button becomes invisible but keeps its space in the layout.
        this.button.setVisibility(View.INVISIBLE);
    }
}
