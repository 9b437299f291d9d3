// Stand-in for the EasyWindow library (com.github.getActivity:EasyWindow), which no registry here
// serves: only the members this app calls. The window is a full-screen layer added to the
// activity's decor view, holding the content view at the window's gravity.
package com.hjq.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EasyWindow<X extends EasyWindow<?>> {

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> window, V view);
    }

    private final Activity activity;
    private final FrameLayout windowView;
    private View contentView;
    private int gravity = Gravity.CENTER;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public EasyWindow(Activity activity) {
        this.activity = activity;
        windowView = new FrameLayout(activity);
        // Touches beside the content stop at the layer until setOutsideTouchable(true).
        windowView.setClickable(true);
    }

    public X setContentView(int layoutId) {
        windowView.removeAllViews();
        contentView = LayoutInflater.from(activity).inflate(layoutId, windowView, false);
        windowView.addView(contentView);
        applyGravity();
        return self();
    }

    public X setGravity(int gravity) {
        this.gravity = gravity;
        applyGravity();
        return self();
    }

    /**
     * True lets touches beside the content reach the activity below.
     */
    public X setOutsideTouchable(boolean touchable) {
        // Only the layer's clickability changes here, whereas EasyWindow sets its window's
        // not-touch-modal flag.
        windowView.setClickable(!touchable);
        return self();
    }

    public X setBackgroundDimAmount(float amount) {
        // Paints the layer black with alpha amount times 255 (0.5 gives 127), where EasyWindow
        // sets its window's dim amount instead.
        windowView.setBackgroundColor(Color.argb((int) (amount * 255), 0, 0, 0));
        return self();
    }

    public X setText(int viewId, int stringId) {
        return setText(viewId, activity.getString(stringId));
    }

    public X setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
        return self();
    }

    public X setVisibility(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
        return self();
    }

    @SuppressWarnings("unchecked")
    public X setOnClickListener(int viewId, OnClickListener<? extends View> listener) {
        OnClickListener<View> onClick = (OnClickListener<View>) listener;
        findViewById(viewId).setOnClickListener(view -> onClick.onClick(this, view));
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        return (V) windowView.findViewById(viewId);
    }

    public Context getContext() {
        return activity;
    }

    public void show() {
        if (!isShowing()) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(windowView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void cancel() {
        if (isShowing()) {
            ((ViewGroup) windowView.getParent()).removeView(windowView);
        }
    }

    public boolean isShowing() {
        return windowView.getParent() != null;
    }

    private void applyGravity() {
        if (contentView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            params.gravity = gravity;
            contentView.setLayoutParams(params);
        }
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }
}
