/*
 * Builds the surprise packet window and starts its countdown inside the constructor, so the timer
 * runs from creation, before the caller shows the window. countDownTimer is the state shared
 * between the constructor and the watch button's listener. A tap on the watch button cancels and
 * clears the timer first, so the countdown's own ending does not also start the ad. Then it goes
 * to lookVideo, the one path to the rewarded ad.
 */
package com.jaldarex.privatehour.dialog;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import ads.AdManagerHolder;
import app.callback.CallbackRouter;
import app.callback.CountdownAction;
import app.callback.PopupActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.hjq.window.EasyWindow;
import com.jaldarex.jinshida_sdk.ad.AdManager;
import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.base.BaseActivity;
import com.jaldarex.privatehour.feature.home.HomeTrackingHelper;

/**
 * The surprise packet popup: a four-second countdown (CountdownAction kind 0) on its button ends
 * in the rewarded video, after which tracking runs; the close button (CallbackRouter kind 3) only
 * closes it.
 */
public final class FEIXIANGSurprisePacketDialog extends EasyWindow<FEIXIANGSurprisePacketDialog> {
    public CountDownTimer countDownTimer;

    public FEIXIANGSurprisePacketDialog(FragmentActivity activity, HomeTrackingHelper tracking) {
        super(activity);
        setContentView(R.layout.dialog_surprise_packet);
        setOutsideTouchable(false);
        setBackgroundDimAmount(0.5f);
        setOnClickListener(R.id.btnSurpriseClose, new CallbackRouter(3, this, (Function0<Unit>) () -> Unit.INSTANCE));
        setOnClickListener(R.id.btnLookVideoOpen, (window, view) -> {
            // The null check covers a second tap after the timer was already cancelled and
            // cleared.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            lookVideo(activity, tracking);
        });
        // CountDownTimer.start returns the timer itself, so the field holds the running instance
        // that the button can cancel.
        countDownTimer = new CountdownAction(this, activity, tracking, 0).start();
    }

    /** The video offer: a rewarded ad whose listener runs tracking and closes this dialog. */
    public void lookVideo(FragmentActivity activity, HomeTrackingHelper tracking) {
        AdManager ads = AdManagerHolder.adManager;
        // PopupActionListener needs a BaseActivity. For any other activity, or with no ad manager,
        // nothing happens and the dialog stays open.
        if (ads != null && activity instanceof BaseActivity) {
            ads.showReward(activity, new PopupActionListener((BaseActivity<?>) activity, tracking, this));
        }
    }
}
