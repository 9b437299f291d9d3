/*
 * Routes a coupon dialog button to the activity.
 */
package com.jaldarex.privatehour.feature.home.coupon

import com.jaldarex.privatehour.bean.Feature

/** The coupon dialog's buttons: 0 pays the coupon plan, 1 (after the dialog closed) leaves the screen. */
class PayDialogId(private val activity: FEIXIANGCouponActivity, private val id: Int) : CouponCallback {
    override fun invoke() {
        if (id == 0) {
            // Pays for the coupon plan with the CouponPopUpBox entry id and the activity's current
            // subConfig.
            activity.startPay(Feature.CouponPopUpBox.entryId, activity.subConfig)
        } else {
            activity.finish()
        }
    }
}
