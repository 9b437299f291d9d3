/*
 * Routes three kinds of feedback-form callbacks: adapter item clicks, activity results, and clicks
 * inside an EasyWindow. The item-click path ignores [kind]; the other two branch on it. The
 * item-click path checks storage access and either starts the permission request through
 * PermissionHelper with a FeedbackFormCallback, or first shows an explanatory window. Every
 * activity-result branch that yields URIs hands them to the fragment's handleSelectedMedia2. The
 * window-click path closes the window and moves focus into one of the contact fields.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter4.BaseQuickAdapter
import com.jaldarex.privatehour.bean.FeedbackEvidenceItemBean
import com.jaldarex.privatehour.utils.PermissionHelper
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.window.EasyWindow
import functions.DismissCallback

/**
 * Item clicks, activity results and window clicks of the feedback form; [kind] selects the behaviour.
 */
class FeedbackFormActionHandler(
    val fragment: FEIXIANGFeedbackFormFragment,
    val kind: Int
) : EasyWindow.OnClickListener<View>, BaseQuickAdapter.OnItemClickListener<FeedbackEvidenceItemBean>,
        ActivityResultCallback<Any?> {

    /**
     * Only position 0 reacts; taps on any other evidence slot do nothing. Access is read once per
     * tap, so a grant made in between is seen on the next tap.
     */
    override fun onClick(adapter: BaseQuickAdapter<FeedbackEvidenceItemBean, *>, view: View, position: Int) {
        val context = fragment.requireContext()
        // On API 30 and above only all-files access counts, so a granted STORAGE group alone still
        // leads to the explanatory window there.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            XXPermissions.isGranted(context, Permission.Group.STORAGE)
        }
        Log.d("FeedbackFormFragment", "onCreateView: hasPermission = $hasPermission")
        if (position == 0) {
            if (hasPermission) {
                // FeedbackFormCallback kind 0 launches the media preview activity through
                // filePickerLauncher once it is invoked with true.
                PermissionHelper.request(fragment.requireActivity(), FeedbackFormCallback(fragment, 0))
            } else {

                // The submit button runs FeedbackDialogFactory kind 3 and the close button runs
                // DismissCallback(0), each wrapped in an EasyWindowClickListener with index 0 or
                // 1.
                val onSubmit = FeedbackDialogFactory(fragment, 3)
                val dismissCallback = DismissCallback(0)

                EasyWindow.with(fragment.requireActivity()).apply {
                    setContentView(com.jaldarex.privatehour.comman.R.layout.dialog_permissions_request)
                    setText(com.jaldarex.privatehour.comman.R.id.requestPermissionHintTv, "当前功能需要获取您的文件管理权限，才能上传图片到反馈")
                    // Outside touches are ignored, so only the submit or close button ends this
                    // window.
                    setOutsideTouchable(false)
                    setBackgroundDimAmount(0.5f)
                    setOnClickListener(com.jaldarex.privatehour.R.id.submitTv,
                        EasyWindowClickListener(0, onSubmit))
                    setOnClickListener(com.jaldarex.privatehour.R.id.closeIv,
                        EasyWindowClickListener(1, dismissCallback))
                    show()
                }
            }
        }

    }

    /**
     * The shape of [output] depends on [kind]: an ActivityResult for kind 3 and the default
     * branch, or a permission map for kind 4. Any other type makes the cast throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(output: Any?) {
        when (kind) {

            3 -> {
                val result = output as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val selectedUris = mutableListOf<Uri>()
                    Log.d("FeedbackFormFragment", "galleryLauncher result: $result")
                    // A multi-select result arrives as ClipData, and a single pick arrives as
                    // data. When both are present, ClipData wins. For example, picking three
                    // images gives itemCount 3 and three URIs. If neither is present, an empty
                    // list is still passed on. Nothing is passed on when resultCode is not
                    // RESULT_OK.
                    if (data?.clipData != null) {
                        val count = data.clipData!!.itemCount
                        for (i in 0 until count) {
                            val uri = data.clipData!!.getItemAt(i).uri
                            selectedUris.add(uri)
                        }
                    } else if (data?.data != null) {
                        selectedUris.add(data.data!!)
                    }

                    fragment.handleSelectedMedia2(selectedUris)

                }
            }

            4 -> {
                val permissions = output as Map<String, Boolean>
                Log.d("FeedbackFormFragment", "permissionLauncher result: $permissions")
                // all on an empty map returns true, so a result with no entries is treated as
                // fully granted and opens the picker.
                val allGranted = permissions.entries.all { it.value }
                if (allGranted) {
                    val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "*/*"
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        addCategory(Intent.CATEGORY_OPENABLE)
                    }
                    fragment.mediaPickerLauncher.launch(galleryIntent)
                } else {
                    Toast.makeText(fragment.requireContext(), "权限不足，请确认权限是否允许", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                // This branch expects the URIs as strings under "selected_images". A missing extra
                // means nothing is forwarded; otherwise each string is parsed into a Uri in order.
                val result = output as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val selectedUriStrings = data?.getStringArrayListExtra("selected_images")

                    if (selectedUriStrings != null) {

                        val selectedUris = selectedUriStrings.map { Uri.parse(it) }

                        fragment.handleSelectedMedia2(selectedUris)
                    }
                }
            }
        }
    }

    /**
     * The window is cancelled before focus moves. Kind 0 targets the name field and every other
     * kind targets the email field. binding!! throws if the fragment's view is already gone.
     */
    override fun onClick(easyWindow: EasyWindow<*>, view: View) {
        when (kind) {

            0 -> {
                easyWindow.cancel()
                fragment.focusAndShowKeyboard(fragment.binding!!.contactNameEt)
            }

            else -> {
                easyWindow.cancel()
                fragment.focusAndShowKeyboard(fragment.binding!!.contactEmailEt)
            }
        }
    }
}
