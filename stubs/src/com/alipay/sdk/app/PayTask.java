// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served by any
// registry). It never takes money: payV2 answers "cancelled" (resultStatus 6001) unless a test's
// own call to setAnswer set another answer for the next payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** Tests only: the answer the next payV2 call gives (null restores "cancelled"). */
    public static synchronized void setAnswer(Map<String, String> result) {
        answer = result;
    }

    /**
     * Ignores orderInfo and isShowPayLoading and opens no payment page, unlike Alipay's payV2,
     * which runs the order's payment.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            if (answer != null) {
                Map<String, String> given = answer;
                answer = null;
                return new HashMap<>(given);
            }
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "用户中途取消");
        return cancelled;
    }
}
