/*
 * Callback dispatcher for SubPayActivity, with actionId fixing what the incoming value means.
 * Action 0 stores an Alipay response string. Action 1 takes a payment result and, on success,
 * saves it and then finishes. Any other action treats the value as a back-press callback and
 * finishes.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.OnBackPressedCallback

internal class SubPayCallbackHandler(
    private val activity: SubPayActivity,
    private val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                // The cast throws ClassCastException if the value is not a String.
                val json = value as String
                activity.alipayResponse = json
            }

            1 -> {
                val paymentSuccess = value as Boolean
                // A false result leaves the screen open and saves nothing.
                if (paymentSuccess) {
                    // Saves the success before finishing, so the save sees the product and config
                    // still set on the activity.
                    activity.viewModel.savePaySuccess(activity, activity.selectedProduct, activity.subConfig)
                    activity.viewModel.finishWithInterceptor(
                        activity,
                        activity.vipInterceptor,
                        false
                    )
                }
            }

            else -> {
                // The cast only checks the type; the callback itself is not used.
                value as OnBackPressedCallback
                activity.viewModel.finishWithInterceptor(
                    activity,
                    activity.vipInterceptor,
                    false
                )
            }
        }
    }
}
