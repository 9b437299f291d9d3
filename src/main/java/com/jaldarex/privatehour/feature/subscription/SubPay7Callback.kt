/*
 * Routes the style-7 page's events to its view model by action code. Back presses and true VIP
 * states close the page, and a pay response string is stored on the activity.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.OnBackPressedCallback

/**
 * The action decides what value holds: 0 is a back-press callback, 1 is a pay-result JSON string,
 * and anything else is a Boolean success flag. A mismatched type fails the cast.
 */
class SubPay7Callback(
    private val activity: SubPay7Activity,
    private val action: Int,
) : Function1<Any?,Unit> {
    override fun invoke(value: Any?) {
        when(action){
            0->with(activity){
                val callback = value as OnBackPressedCallback
                // The page closes through the interceptor path rather than a plain finish.
                viewModel.finishWithInterceptor(this@with, vipInterceptor, false)
            }
            1->{
                val json = value as String
                // The string is only stored here, and nothing else happens on this path.
                activity.alipayResponse = json
            }
            else->{
                with(activity){
                    val paymentSuccess = value as Boolean
                    // A false flag saves nothing and leaves the page open.
                    if (paymentSuccess) {
                        // Saving happens before finishing, so the record uses the selectedProduct
                        // and subConfig that are still set.
                        viewModel.savePaySuccess(this@with,selectedProduct,subConfig)
                        viewModel.finishWithInterceptor(this@with, vipInterceptor, false)
                    }
                }
            }
        }
    }
}
