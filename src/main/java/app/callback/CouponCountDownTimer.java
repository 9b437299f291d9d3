/*
 * Counts down three minutes in one-second ticks for the coupon dialog, writing the remaining time
 * into its countdown view each tick and a fixed text when finished.
 */
package app.callback;

import android.os.CountDownTimer;

import logging.AppLog;

public final class CouponCountDownTimer extends CountDownTimer {
    public final CouponDialog owner;

    public CouponCountDownTimer(CouponDialog owner) {
        super(180000L, 1000L);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        this.owner.countdownView.setText("已获得");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 125000 ms left gives 125 s, shown as 2:05.
        String text = String.format("显示%01d:%02d获得", (millisUntilFinished / 1000) / 60, (millisUntilFinished / 1000) % 60);
        this.owner.countdownView.setText(text);
        AppLog.log("定时开始" + text);
    }
}
