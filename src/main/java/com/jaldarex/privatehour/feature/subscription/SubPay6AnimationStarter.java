/*
 * Starts the activity's ValueAnimator when run. If the activity has no animator, it does nothing.
 * Both id branches behave the same.
 */
package com.jaldarex.privatehour.feature.subscription;

import android.animation.ValueAnimator;

public final class SubPay6AnimationStarter implements Runnable {
    public final SubPay6Activity activity;
    public final int id;

    public SubPay6AnimationStarter(SubPay6Activity activity, int id) {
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
