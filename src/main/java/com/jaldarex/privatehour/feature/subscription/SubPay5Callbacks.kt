/*
 * Single Function1 class with kind fixed at construction. Each branch casts value to the type its
 * caller passes, so a wrong pairing throws ClassCastException; note that 0 and 1 are swapped
 * compared with SubPay4Callbacks.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.OnBackPressedCallback

/** SubPay5Activity: 1 stores the Alipay response, 0 handles back press, others the VIP flag. */
class SubPay5Callbacks(private val activity: SubPay5Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> activity.alipayResponse = value as String
            0 -> {
                // The enabled callback takes over back presses, so closing goes only through
                // finishWithInterceptor.
                value as OnBackPressedCallback
                activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            }
            else -> if (value as Boolean) {
                activity.viewModel.savePaySuccess(activity, activity.selectedProduct, activity.subConfig)
                activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            }
        }
    }
}
