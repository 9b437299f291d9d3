/*
 * No-argument callback whose kind is fixed at construction: only 2 pays, and every other value, 0
 * included, reports that the offer was shown.
 */
package com.jaldarex.privatehour.feature.subscription

/** JSDSubPay3Activity's retention callbacks: kind 2 pays the retention plan, others report the offer shown. */
class SubPay3Callback(private val activity: JSDSubPay3Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) activity.payRetention() else activity.reportRetentionShow()
    }
}
