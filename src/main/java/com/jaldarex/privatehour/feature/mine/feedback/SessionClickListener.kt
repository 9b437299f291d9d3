/*
 * Click handler for the session screen: branch 0 navigates back to history with the fragment's
 * arguments. Any other branch asks for image read access through the fragment's
 * permissionLauncher, and the SDK level decides which single permission is requested.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.os.Build
import android.view.View

class SessionClickListener(
    private val sessionFragment: FEIXIANGFeedbackSessionFragment,
    private val branch: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branch) {
            0 -> {
                val fragment = sessionFragment
                (fragment.requireActivity() as FEIXIANGFeedbackActivity).navigate(
                    FEIXIANGFeedbackActivity.FeedbackAction.BACK_TO_HISTORY,
                    fragment.arguments
                )
            }

            else -> {
                val fragment = sessionFragment
                // Android 13 and later use the granular media permission
                val permissions = if (Build.VERSION.SDK_INT >= 33) {
                    arrayOf("android.permission.READ_MEDIA_IMAGES")
                } else {
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                }
                fragment.permissionLauncher.launch(permissions)
            }
        }
    }
}
