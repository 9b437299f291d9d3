/*
 * Stores the string it is invoked with as the coupon activity's tradeNo.
 */
package com.jaldarex.privatehour.feature.home.coupon

class ResponseCallback(private val activity: FEIXIANGCouponActivity) : (String) -> Unit {

    override fun invoke(p1: String) {
        activity.tradeNo = p1
    }

}
