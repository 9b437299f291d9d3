/*
 * Runnable posted by SubPay5Activity.initView that starts the page's pulse animator on a later
 * turn of the handler's queue. Because of the null check, it does nothing when no animator was
 * set.
 */
package com.jaldarex.privatehour.feature.subscription;

/**
 * Starts the page's pay-button pulse if it has one (both ids alike).
 */
public final class SubPay5AnimationStarter implements Runnable {
    public final SubPay5Activity activity;
    public final int id;

    public SubPay5AnimationStarter(SubPay5Activity activity, int id) {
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
