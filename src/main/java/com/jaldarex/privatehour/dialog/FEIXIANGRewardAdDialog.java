/*
 * Builds a non-dismissable EasyWindow with a half-dim backdrop and hands each button to a shared
 * callback class. The confirm button gets DialogClickListener kind 1 with watchCallback. The
 * cancel button gets CallbackRouter kind 2 with this window and closeCallback. The caller shows
 * the window.
 */
package com.jaldarex.privatehour.dialog;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callback.CallbackRouter;
import app.callback.DeferredCallRunnable;
import app.callback.DialogClickListener;

import com.hjq.window.EasyWindow;
import com.jaldarex.privatehour.R;

import kotlin.jvm.functions.Function0;

/**
 * The "watch a video to unlock" popup: confirm runs the watch action, the close button
 * (CallbackRouter kind 2) stops the timer and runs the close action.
 */
public final class FEIXIANGRewardAdDialog extends EasyWindow<FEIXIANGRewardAdDialog> {
    public CountDownTimer countDownTimer;

    public FEIXIANGRewardAdDialog(FragmentActivity activity, Function0<?> watchCallback, Function0<?> closeCallback) {
        super(activity);
        setContentView(R.layout.dialog_reward_ad);
        setOutsideTouchable(false);
        setBackgroundDimAmount(0.5f);
        setOnClickListener(R.id.confirm_button, new DialogClickListener(1, watchCallback));
        setOnClickListener(R.id.cancel, new CallbackRouter(2, this, closeCallback));
        // The shine sweeping over the unlock button.
        View lock = findViewById(R.id.btnLock);
        // Posting runs the sweep setup later on the UI thread rather than inside the constructor.
        // DeferredCallRunnable kind 0 receives both the button and the sweep image.
        lock.post(new DeferredCallRunnable(0, lock, findViewById(R.id.imageBtnSweep)));
    }
}
