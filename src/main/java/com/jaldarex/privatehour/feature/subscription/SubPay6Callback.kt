/*
 * Single Function1 over a non-null Any, with type fixed at construction. Each branch casts the
 * argument to what its caller passes: the back callback, a String, or the VIP Boolean. A wrong
 * pairing throws ClassCastException.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.OnBackPressedCallback

/**
 * type chooses the branch. 0 handles a back press, 1 stores the Alipay result string, and any
 * other value takes a payment-success flag.
 */
class SubPay6Callback(val activity: SubPay6Activity, val type: Int) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (type) {
            0 -> {
                // The enabled callback takes over back presses, so the page closes only through
                // finishWithInterceptor.
                val callback = it as OnBackPressedCallback
                activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            }
            1 -> {
                // Only stores the text on the activity, which is where it is read later.
                val json = it as String
                activity.alipayResponse = json
            }
            else -> {
                val paymentSuccess = it as Boolean
                // A false result does nothing, so the page stays open.
                if (paymentSuccess) {
                    // The purchase is saved before the page finishes, using the product and config
                    // selected at that moment.
                    activity.viewModel.savePaySuccess(activity, activity.selectedProduct, activity.subConfig)
                    activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
                }
            }
        }
    }
}
