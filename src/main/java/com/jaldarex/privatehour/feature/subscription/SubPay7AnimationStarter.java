/*
 * Starts the SubPay7Activity's ValueAnimator when run. If no animator is set, it does nothing.
 * Both id branches behave the same.
 */
package com.jaldarex.privatehour.feature.subscription;

import android.animation.ValueAnimator;

public final class SubPay7AnimationStarter implements Runnable {
    public final SubPay7Activity activity;
    public final int id;

    public SubPay7AnimationStarter(SubPay7Activity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                // A null animator means none has been set, so start is skipped instead of throwing
                // NullPointerException.
                if (this.activity.animator != null) {
                    ValueAnimator valueAnimator = this.activity.animator;
                    valueAnimator.start();
                }
                break;
            default:
                if (this.activity.animator != null) {
                    ValueAnimator valueAnimator2 = this.activity.animator;
                    valueAnimator2.start();
                }
                break;
        }
    }
}
