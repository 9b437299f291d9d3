/*
 * Reacts to the payment result posted to a Handler for one of six subscription screens. caseIndex
 * picks the activity type that the stored activity is cast to, and the callbacks object passed to
 * ViewUtils.parseAlipayResponse. Each branch runs the same sequence. On success it closes the
 * retention dialog, marks the user VIP, reports and saves the purchase through the activity's
 * viewModel, shows a toast, finishes through the VIP interceptor and updates RetentionFlags. On a
 * failed result or a thrown exception it reports the failure and leaves VIP untouched.
 */
package com.jaldarex.privatehour.feature.subscription

import android.os.Handler
import android.os.Message
import android.util.Log
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.ViewUtils
import retention.RetentionFlags

// Handles the payment result message for the subscription screen selected by caseIndex.
class PaymentResultHandler(val activity: BaseActivity<*>, val caseIndex: Int) : Handler.Callback {

    /**
     * Always returns true, whatever the outcome, so the Handler treats the message as consumed and
     * does not pass it to its own handleMessage.
     */
    override fun handleMessage(message: Message): Boolean {
        // caseIndex 0 to 4 each name one pay screen; any other value, including negatives, falls
        // to the else branch and expects a SubPayActivity.
        when(caseIndex) {
            0->{
                // The cast shadows the constructor property so the branch can reach this screen's
                // viewModel and fields; it runs before the try, so a mismatched activity type
                // throws ClassCastException instead of producing a failure report.
                val activity = activity as JSDSubPay3Activity
                try {
                    // The parser receives the raw message.obj with a callbacks object built around
                    // this activity; anything it throws is caught below and reported as an
                    // exception failure.
                    val payResult = ViewUtils.parseAlipayResponse(message.obj, SubPay3Callbacks(activity,2))
                    // Only a result whose isSuccess() is true grants VIP; every other status goes
                    // to the failure branch.
                    if (payResult.isSuccess()) {
                        // 关闭挽留弹窗
                        (activity.supportFragmentManager.findFragmentByTag("RetentionDialog") as? RUYUERetentionDialogFragment)?.dismiss()

                        // VIP is recorded before the report, save and finish calls. If one of
                        // those throws, the catch block reports a failure, yet the user is still
                        // marked VIP.
                        ConfigHelper.setVip(true)
                        activity.viewModel.reportPaySuccess(activity.reportParams)
                        // savePaySuccess is given the product and subscription config currently
                        // held on the activity, so those fields must still describe what was just
                        // paid for.
                        activity.viewModel.savePaySuccess(activity,activity.selectedProduct,activity.subConfig)
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_success_str, activity)

                        // The screen is closed through vipInterceptor with false as the last
                        // argument; RetentionFlags is updated only after this call returns.
                        activity.viewModel.finishWithInterceptor(activity,activity.vipInterceptor,false)

                        // On these numbered screens the purchased flag is always set to true on
                        // success, unlike the else branch, where it depends on entryType.
                        RetentionFlags.setPurchased(true)
                    } else {
                        // The log records payResult.resultStatus. The failure report instead
                        // carries whatever the activity currently holds in alipayResponse.
                        Log.d(
                            "DEBUG_SLOT", "支付失败打印" + payResult.resultStatus
                        )
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_error_str, activity)
                        activity.viewModel.reportPopFail("支付失败" + activity.alipayResponse, activity.reportParams)
                    }
                } catch (e: Exception) {
                    // Exceptions from parsing or from any success step land here; only e.message
                    // goes into the report, so an exception without a message adds the text
                    // "null".
                    activity.viewModel.reportPopFail("支付失败异常" + e.message, activity.reportParams)
                    e.printStackTrace()
                }
                return true
            }
            1->{
                // Same sequence as case 0, for SubPay4Activity with SubPay4Callbacks.
                val activity = activity as SubPay4Activity
                try {
                    val payResult = ViewUtils.parseAlipayResponse(message.obj, SubPay4Callbacks(activity, 0))
                    if (payResult.isSuccess()) {
                        // 关闭挽留弹窗
                        (activity.supportFragmentManager.findFragmentByTag("RetentionDialog") as? RUYUERetentionDialogFragment)?.dismiss()

                        ConfigHelper.setVip(true)
                        activity.viewModel.reportPaySuccess(activity.reportParams)
                        activity.viewModel.savePaySuccess(activity,activity.selectedProduct,activity.subConfig)
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_success_str, activity)

                        activity.viewModel.finishWithInterceptor(activity,activity.vipInterceptor,false)

                        RetentionFlags.setPurchased(true)
                    } else {
                        Log.d(
                            "DEBUG_SLOT", "支付失败打印" + payResult.resultStatus
                        )
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_error_str, activity)
                        activity.viewModel.reportPopFail("支付失败" + activity.alipayResponse, activity.reportParams)
                    }
                } catch (e: Exception) {
                    activity.viewModel.reportPopFail("支付失败异常" + e.message, activity.reportParams)
                    e.printStackTrace()
                }
                return true
            }
            2->{
                // Same sequence as case 0, for SubPay5Activity with SubPay5Callbacks.
                val activity = activity as SubPay5Activity
                try {
                    val payResult = ViewUtils.parseAlipayResponse(message.obj, SubPay5Callbacks(activity,1))
                    if (payResult.isSuccess()) {
                        // 关闭挽留弹窗
                        (activity.supportFragmentManager.findFragmentByTag("RetentionDialog") as? RUYUERetentionDialogFragment)?.dismiss()

                        ConfigHelper.setVip(true)
                        activity.viewModel.reportPaySuccess(activity.reportParams)
                        activity.viewModel.savePaySuccess(activity,activity.selectedProduct,activity.subConfig)
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_success_str, activity)

                        activity.viewModel.finishWithInterceptor(activity,activity.vipInterceptor,false)
                        RetentionFlags.setPurchased(true)
                    } else {
                        Log.d(
                            "DEBUG_SLOT", "支付失败打印" + payResult.resultStatus
                        )
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_error_str, activity)
                        activity.viewModel.reportPopFail("支付失败" + activity.alipayResponse, activity.reportParams)
                    }
                } catch (e: Exception) {
                    activity.viewModel.reportPopFail("支付失败异常" + e.message, activity.reportParams)
                    e.printStackTrace()
                }
                return true
            }
            3->{
                // Same sequence as case 0, for SubPay6Activity with SubPay6Callback.
                val activity = activity as SubPay6Activity
                try {
                    val payResult = ViewUtils.parseAlipayResponse(message.obj, SubPay6Callback(activity,1))

                    if (payResult.isSuccess()) {
                        // 关闭挽留弹窗
                        (activity.supportFragmentManager.findFragmentByTag("RetentionDialog") as? RUYUERetentionDialogFragment)?.dismiss()

                        ConfigHelper.setVip(true)
                        activity.viewModel.reportPaySuccess(activity.reportParams)
                        activity.viewModel.savePaySuccess(activity,activity.selectedProduct,activity.subConfig)
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_success_str, activity)

                        activity.viewModel.finishWithInterceptor(activity,activity.vipInterceptor,false)
                        RetentionFlags.setPurchased(true)

                    } else {
                        Log.d(
                            "DEBUG_SLOT", "支付失败打印" + payResult.resultStatus
                        )
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_error_str, activity)
                        activity.viewModel.reportPopFail("支付失败" + activity.alipayResponse, activity.reportParams)
                    }
                } catch (e: Exception) {
                    activity.viewModel.reportPopFail("支付失败异常" + e.message, activity.reportParams)
                    e.printStackTrace()
                }
                return true
            }
            4->{
                // Same sequence as case 0, for SubPay7Activity with SubPay7Callback.
                val activity = activity as SubPay7Activity
                try {
                    val payResult = ViewUtils.parseAlipayResponse(message.obj, SubPay7Callback(activity,1))
                    if (payResult.isSuccess()) {
                        // 关闭挽留弹窗
                        (activity.supportFragmentManager.findFragmentByTag("RetentionDialog") as? RUYUERetentionDialogFragment)?.dismiss()

                        ConfigHelper.setVip(true)
                        activity.viewModel.reportPaySuccess(activity.reportParams)
                        activity.viewModel.savePaySuccess(activity,activity.selectedProduct,activity.subConfig)
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_success_str, activity)

                        activity.viewModel.finishWithInterceptor(activity,activity.vipInterceptor,false)
                        RetentionFlags.setPurchased(true)

                    } else {
                        Log.d(
                            "DEBUG_SLOT", "支付失败打印" + payResult.resultStatus
                        )
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_error_str, activity)
                        activity.viewModel.reportPopFail("支付失败" + activity.alipayResponse, activity.reportParams)
                    }
                } catch (e: Exception) {
                    activity.viewModel.reportPopFail("支付失败异常" + e.message, activity.reportParams)
                    e.printStackTrace()
                }
                return true
            }
            else -> {
                // Fallback for every caseIndex outside 0..4; the stored activity must be a
                // SubPayActivity or this cast throws.
                val activity = activity as SubPayActivity
                try {
                    val payResult = ViewUtils.parseAlipayResponse(message.obj, SubPayCallbackHandler(activity,0))
                    if (payResult.isSuccess()) {
                        // 关闭挽留弹窗
                        (activity.supportFragmentManager.findFragmentByTag("RetentionDialog") as? RUYUERetentionDialogFragment)?.dismiss()

                        ConfigHelper.setVip(true)
                        activity.viewModel.reportPaySuccess(activity.reportParams)
                        activity.viewModel.savePaySuccess(activity,activity.selectedProduct,activity.subConfig)
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_success_str, activity)

                        activity.viewModel.finishWithInterceptor(activity,activity.vipInterceptor,false)
                        // The purchased flag here follows entryType. entryType 0 writes true; any
                        // other value, for example 1, writes false even after a successful
                        // payment.
                        RetentionFlags.setPurchased(if(activity.entryType==0) true else false)

                    } else {
                        Log.d(
                            "DEBUG_SLOT", "支付失败打印" + payResult.resultStatus
                        )
                        ViewUtils.showToast(com.jaldarex.privatehour.R.string.pay_error_str, activity)
                        activity.viewModel.reportPopFail("支付失败" + activity.alipayResponse, activity.reportParams)
                    }
                } catch (e: Exception) {
                    activity.viewModel.reportPopFail("支付失败异常" + e.message, activity.reportParams)
                    e.printStackTrace()
                }
                return true
            }
        }
    }
}
