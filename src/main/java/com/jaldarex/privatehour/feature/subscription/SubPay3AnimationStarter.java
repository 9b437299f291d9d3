/*
 * Runnable posted to start the pulse animator of JSDSubPay3Activity on a later turn of the
 * handler's queue. Because of the null check, it does nothing when the page has not set animator.
 */
package com.jaldarex.privatehour.feature.subscription;

/**
 * Starts the page's pay-button pulse if it has one (both ids alike).
 */
public final class SubPay3AnimationStarter implements Runnable {
    public final JSDSubPay3Activity activity;
    public final int id;

    public SubPay3AnimationStarter(JSDSubPay3Activity activity, int id) {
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
