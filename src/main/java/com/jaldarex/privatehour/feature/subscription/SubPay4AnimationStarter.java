/*
 * Runnable posted by SubPay4Activity.initView that starts the page's pulse animator on a later
 * turn of the handler's queue. Because of the null check, it does nothing when no animator was
 * set.
 */
package com.jaldarex.privatehour.feature.subscription;

/**
 * Starts the page's pay-button pulse if it has one (both ids alike).
 */
public final class SubPay4AnimationStarter implements Runnable {
    public final SubPay4Activity activity;
    public final int id;

    public SubPay4AnimationStarter(SubPay4Activity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.animator != null) {
            this.activity.animator.start();
        }
    }
}
