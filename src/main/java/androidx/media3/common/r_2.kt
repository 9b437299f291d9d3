package androidx.media3.common

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The app's activity-result callback that FEIXIANGMainActivity registers (kind 28). The main screen
 * keeps no launcher for it, so no result ever arrives and nothing is done with one.
 */
class r_2(val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
