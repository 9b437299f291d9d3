package com.jaldarex.privatehour.feature.subscription

import androidx.activity.OnBackPressedCallback

/**
 * type chooses the branch. 0 handles a back press, 1 stores the Alipay result string, and any
 * other value takes a payment-success flag.
 */
class SubPayCallback(val activity: SubPay6Activity, val type: Int) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (type) {
            0 -> {
                val forceExit = it as OnBackPressedCallback
                activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            }
            1 -> {
                val price = it as String
                activity.alipayResponse = price
            }
            else -> {
                val paymentSuccess = it as Boolean
                // A false result does nothing, so the page stays open.
                if (paymentSuccess) {
                    activity.viewModel.savePaySuccess(activity, activity.selectedProduct, activity.subConfig)
                    activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
                }
            }
        }
    }
}
