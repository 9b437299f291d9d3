/*
 * Serves the storage-permission dialog in two ways. As the dialog's submit listener, it closes the
 * dialog and asks PermissionHelper for access, routing the result to MediaListCallback action 2,
 * which opens preview when access is granted. As an activity-result callback, RESULT_OK re-runs
 * the fragment's initView.
 */
package app.encrypt.pin

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersFragment
import com.jaldarex.privatehour.utils.PermissionHelper
import com.hjq.window.EasyWindow

/**
 * 权限申请监听
 */
class PermissionRequestListener(fragment: FEIXIANGMediaFoldersFragment) :
    EasyWindow.OnClickListener<View>,
    ActivityResultCallback<ActivityResult> {
    private val fragment: FEIXIANGMediaFoldersFragment = fragment

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.initView()
        }
    }

    override fun onClick(easyWindow: EasyWindow<*>, view: View) {
        easyWindow.cancel()
        val host = fragment
        PermissionHelper.request(host.requireActivity(), MediaListCallback(host, 2))
    }
}
