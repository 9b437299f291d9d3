/*
 * A single Function1 class covers several handlers, and caseIndex is fixed at construction. Each
 * branch casts value to the type its caller passes, so a wrong pairing throws ClassCastException.
 * Every branch returns Unit.
 */
package com.jaldarex.privatehour.feature.subscription

// Callbacks of JSDSubPay3Activity selected by caseIndex: back press, purchase result and the Alipay response text.
class SubPay3Callbacks(val activity: JSDSubPay3Activity,val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0->{
                activity.viewModel.finishWithInterceptor(activity,activity.vipInterceptor,false)
                return Unit
            }
            1->{
                // True first saves the purchase with the selected product and config, then closes
                // the page the same way back does; false leaves the page open.
                val paymentSuccess = value as Boolean
                if (paymentSuccess) {
                    activity.viewModel.savePaySuccess(activity,activity.selectedProduct,activity.subConfig)
                    activity.viewModel.finishWithInterceptor(activity,activity.vipInterceptor,false)
                }
                return Unit
            }
            else ->{
                // Every caseIndex other than 0 and 1 ends here, so value must be a String.
                val json = value as String
                activity.alipayResponse = json
                return Unit
            }
        }
    }
}
