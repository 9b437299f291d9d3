package com.jaldarex.privatehour.feature.home.hot_video

import actions.ActivityAction
import app.callback.DialogClickListener
import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.comman.R as CommonR
import com.jaldarex.privatehour.feature.home.ActionDispatcher
import com.jaldarex.privatehour.utils.ViewUtils
import com.jaldarex.privatehour.utils.MmkvSettings
import com.hjq.window.EasyWindow
import functions.SimpleAction

class HotVideoDetailClickListener(
    private val activity: FEIXIANGHotVideoDetailActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val window = EasyWindow.with(activity)
                window.setContentView(CommonR.layout.dialog_copyright)
                val description = String.format(
                    activity.getString(R.string.copyright_video_description),
                    activity.videoList[activity.currentPosition].title,
                )
                window.setText(R.id.desTv, description)
                // The dialog can't be dismissed by tapping outside, and it dims the screen behind
                // it by half.
                window.setOutsideTouchable(false)
                window.setBackgroundDimAmount(0.5f)
                // The confirm button's click is handled by ActionDispatcher(2).
                window.setOnClickListener(R.id.submitTv, ActionDispatcher(2))
                window.show()
            }

            else -> {
                ("checkStoragePermissionAndSave() called: ${activity.videoList.size}, currentPosition: ${activity.currentPosition}").run {
                    Log.e("HotVideoDetailActivity", this)
                }
                // The save event is logged with the current video's id before the permission
                // check.
                ViewUtils.logEvent(
                    "hot_detail_save",
                    mapOf("video_id" to activity.videoList[activity.currentPosition].id),
                )

                // The explanation dialog appears only when the stored MMKV flag is false and
                // WRITE_EXTERNAL_STORAGE is not granted. If either the flag is true or the
                // permission is granted, the download starts at once.
                if (!MmkvSettings.getBoolean("hot_video_write_external_storage_permission", false) && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Explain the storage permission before asking for it
                    val onConfirm = ActivityAction(activity, 8)
                    val onClose = SimpleAction(20)
                    val window = EasyWindow.with(activity)
                    window.setContentView(CommonR.layout.dialog_permissions_request)
                    window.setText(
                        CommonR.id.requestPermissionHintTv,
                        activity.getString(CommonR.string.request_saving_media_permission_hint),
                    )
                    window.setOutsideTouchable(false)
                    window.setBackgroundDimAmount(0.5f)
                    // The confirm button runs onConfirm wrapped in DialogClickListener(12), and
                    // the close icon runs onClose wrapped in DialogClickListener(13).
                    window.setOnClickListener(R.id.submitTv, DialogClickListener(12, onConfirm))
                    window.setOnClickListener(R.id.closeIv, DialogClickListener(13, onClose))
                    window.show()
                } else {
                    // Downloads the video at the current position by passing its videoUrl to the
                    // activity.
                    activity.downloadVideo(activity.videoList[activity.currentPosition].videoUrl)
                }
            }
        }
    }
}
