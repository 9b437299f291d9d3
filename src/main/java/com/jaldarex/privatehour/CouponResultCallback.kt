/*
 * An ActivityResultCallback that keeps its kind tag and accepts any result, OK or cancelled,
 * without reading the code or data.
 */
package com.jaldarex.privatehour

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The app's activity-result callback that FEIXIANGMainActivity registers (kind 28) for its coupon
 * launcher. The coupon screen settles VIP and the pay event itself, and home refreshes on resume,
 * so nothing more is done with the result.
 */
class CouponResultCallback(val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
