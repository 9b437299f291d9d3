/*
 * Handles the return from the pay launcher's screen.
 */
package com.jaldarex.privatehour.feature.home.coupon

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Back from the pay launcher's screen: re-check VIP with the server. */
class ResultCallback(private val activity: FEIXIANGCouponActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Runs in the activity's lifecycleScope, so the check is cancelled if the activity is
        // destroyed first, and the result code is never read.
        activity.lifecycleScope.launch { checkVipStateAfterPay() }
    }
}
