/*
 * Suspending entry that asks ConfigHelper to recheck VIP state after payment.
 */
package com.jaldarex.privatehour.feature.home.coupon

import com.jaldarex.privatehour.utils.ConfigHelper

/**
 * 支付回调后检查VIP状态（协程入口）
 */
suspend fun checkVipStateAfterPay() {
    ConfigHelper.checkVipState()
}
