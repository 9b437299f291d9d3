/*
 * Handles the payment-result Message posted to the coupon activity's Handler.
 * ViewUtils.parseAlipayResponse parses msg.obj and gets a ResponseCallback that may store the
 * trade number. On success it marks the user VIP, reports and saves the purchase, returns
 * RESULT_OK, finishes the activity and posts a PayEvent. On failure it shows a toast, posts a
 * PayEvent and reports the reason.
 */
package com.jaldarex.privatehour.feature.home.coupon

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.util.Log
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.ViewUtils
import org.greenrobot.eventbus.EventBus
import retention.RetentionFlags
import events.PayEvent

class PayResultHandler(private val activity: FEIXIANGCouponActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {

        // Parse or report errors are caught and reported as failures, so handleMessage always
        // returns true and the message counts as handled.
        try {
            val payResult = ViewUtils.parseAlipayResponse( msg.obj,    ResponseCallback(activity) )
            if (payResult.isSuccess) {

                ConfigHelper.setVip(true)
                activity.viewModel.reportPaySuccess(activity.payParams)
                activity.viewModel.savePaySuccess(
                    activity,
                    activity.retainProduct,
                    activity.subConfig
                )
                ViewUtils.showToast(R.string.pay_success_str, activity)

                val event = PayEvent()

                activity.setResult(Activity.RESULT_OK);
                activity.finish()
                // Both outcomes post a PayEvent, so listeners hear about failures too.
                EventBus.getDefault().post(event)

                RetentionFlags.setPurchased(true)
            } else {
                Log.d("DEBUG_SLOT", "支付失败打印" + payResult.message);
                ViewUtils.showToast(R.string.pay_error_str, activity)
                val event = PayEvent()
                EventBus.getDefault().post(event)
                // A null tradeNo puts the text "null" into the reason.
                val reason = "支付失败" + activity.tradeNo
                activity.viewModel.reportPopFail(reason, activity.payParams)
            }
        } catch (e: Exception) {
            val reason = "支付失败异常${e.message}"
            activity.viewModel.reportPopFail(reason, activity.payParams)
            e.printStackTrace()
        }

        return true
    }


}
