/*
 * Runs the Alipay payment for a signed order string and delivers the resulting map to a handler as
 * a message, so the outcome reaches whichever thread owns that handler rather than the thread that
 * ran the payment.
 */
package com.jaldarex.privatehour.utils

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask

/**
 * Runs Alipay's pay task for the signed order string (on the thread that runs this) and posts its
 * result map to the handler as the message's obj.
 */
class PayRunnable(
    private val activity: Activity,
    private val orderStr: String,
    private val handler: Handler,
) : Runnable {
    override fun run() {
        val result: Map<String, String> = PayTask(activity).payV2(orderStr, true)
        val msg = Message.obtain()
        // The receiving handler tells this message apart by what == SDK_PAY_FLAG and casts obj
        // back to the result map.
        msg.what = SDK_PAY_FLAG
        msg.obj = result
        handler.sendMessage(msg)
    }

    companion object {
        const val SDK_PAY_FLAG = 1
    }
}
