package com.jaldarex.privatehour.feature.home.coupon

/** A button action of the coupon dialog. */
interface CouponCallback : () -> Unit
