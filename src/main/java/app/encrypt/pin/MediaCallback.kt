/*
 * Adapts file-operation results to three kinds of owner, selected by type. Type 0 only reloads a
 * folder fragment's view on success. Type 1 also cancels pending work on the fragment's host
 * activity, on both success and failure. Any other type treats the owner as a preview activity
 * that cancels pending work, returns RESULT_OK and finishes after either outcome.
 */
package app.encrypt.pin

import android.app.Activity
import android.net.Uri

import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersFragment
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaPreviewActivity
import com.jaldarex.privatehour.utils.FileOperationCallback
import com.jaldarex.privatehour.utils.OperationError
import com.jaldarex.privatehour.utils.ViewUtils

/**
 * owner must match type: a FEIXIANGMediaFoldersFragment for 0 and 1, and a
 * FEIXIANGMediaPreviewActivity for any other value.
 */
class MediaCallback(
    val owner: Any,
    val type: Int,
) : FileOperationCallback {

    override fun onFileSelected(
        index: Int,
        total: Int,
        uri: Uri,
    ) {
    }

    /** Copy progress of one file (percent), of the whole list, and "n/total"; the loading window shows none. */
    fun onProgress(current: Int, progress: Int, label: String) {
    }

    /**
     * The OperationError is passed on as the Exception, so both failure paths share one handler
     * for every type.
     */
    fun onFailure(error: OperationError) = onError(error)

    override fun onError(exception: Exception) {
        when (type) {
            // Type 0 ignores errors, so the folder view stays as it was.
            0 -> {
            }

            1 -> {
                ((owner as FEIXIANGMediaFoldersFragment).requireActivity() as BaseActivity<*>).cancelPendingWork()
            }

            else -> {
                val activity = owner as FEIXIANGMediaPreviewActivity
                activity.cancelPendingWork()
                // The error path also sets RESULT_OK, the same code the success path sets.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    override fun onSuccess() {
        when (type) {
            0 -> {
                (owner as FEIXIANGMediaFoldersFragment).initView()
            }

            1 -> {
                val fragment = owner as FEIXIANGMediaFoldersFragment
                (fragment.requireActivity() as BaseActivity<*>).cancelPendingWork()
                fragment.initView()
            }

            else -> {
                val activity = owner as FEIXIANGMediaPreviewActivity
                // The analytics event name follows the media type; any type other than the three
                // listed logs photo_add.
                when (activity.mediaType) {
                    "film_privacy" -> ViewUtils.logEvent("video_add", null)
                    "audio_privacy" -> ViewUtils.logEvent("audio_add", null)
                    "doc_and_txt_privacy" -> ViewUtils.logEvent("doc_and_txt_privacy", null)
                    else -> ViewUtils.logEvent("photo_add", null)
                }
                // Pending work is cancelled only after the event is logged, and then the activity
                // closes with RESULT_OK.
                activity.cancelPendingWork()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
