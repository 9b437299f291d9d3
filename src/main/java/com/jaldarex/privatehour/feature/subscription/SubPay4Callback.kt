/*
 * No-argument callback with kind fixed at construction; here 0 is the paying kind, which is the
 * opposite numbering to the style 3 page.
 */
package com.jaldarex.privatehour.feature.subscription

/** SubPay4Activity's retention callbacks: kind 0 pays the retention plan, others report the offer shown. */
class SubPay4Callback(private val activity: SubPay4Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.payRetention() else activity.reportRetentionShow()
    }
}
