/*
 * Wraps a single storage permission request as a plain () -> Unit, so it can be passed as a
 * dialog's confirm callback.
 */
package actions

import android.Manifest
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoDetailActivity

/**
 * Confirm action of a permission explainer: [kind] 8 asks the hot video detail screen's launcher
 * for the storage permission; its answer goes to CallbackAdapter.onActivityResult.
 */
class ActivityAction(
    private val activity: FEIXIANGHotVideoDetailActivity,
    private val kind: Int,
) : () -> Unit {
    /**
     * Each call starts a fresh request through the launcher; nothing here checks whether the
     * permission is already granted.
     */
    override fun invoke() {
        activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
