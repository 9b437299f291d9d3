/*
 * Single Function1 class whose kind picks one of three handlers. Each branch casts value to the
 * type its caller passes, so a mismatched pairing throws ClassCastException.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.OnBackPressedCallback

/** SubPay4Activity: 0 stores the Alipay response, 1 handles back press, others the VIP flag. */
class SubPay4Callbacks(private val activity: SubPay4Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.alipayResponse = value as String
            1 -> {
                // The enabled callback takes over back presses, so the page closes through
                // finishWithInterceptor and not through the system action.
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
