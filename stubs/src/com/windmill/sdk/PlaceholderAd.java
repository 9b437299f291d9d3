// Stand-in for the WindMill ad SDK's ad display: every full-screen ad is a plain placeholder dialog
// with a label (a click on it counts as an ad click) and a close button. Loads always succeed.
package com.windmill.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windmill.sdk.models.AdInfo;

import java.util.UUID;

public final class PlaceholderAd {
    /** Every callback reaches the listener on the main thread, after the call that caused it. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The dialog of the placeholder on screen, if any (tests press its buttons). */
    public static Dialog current;

    private PlaceholderAd() {
    }

    public static AdInfo newInfo(String placementId) {
        return new AdInfo(placementId, UUID.randomUUID().toString());
    }

    /** Shows a dialog labelled with the ad's kind; onClick runs on a label tap, onClose on close. */
    public static Dialog show(Activity activity, String label, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setTextSize(24);
        text.setOnClickListener(v -> onClick.run());
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            if (current == dialog) current = null;
            onClose.run();
        });
        root.addView(text);
        root.addView(close);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        current = dialog;
        dialog.show();
        return dialog;
    }
}
