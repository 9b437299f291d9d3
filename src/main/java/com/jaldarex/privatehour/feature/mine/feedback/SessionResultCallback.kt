/*
 * Handles two activity results for the session fragment, chosen by branch. Branch 0 receives an
 * image picked by the user and passes its URI and the fragment's problem type to the session view
 * model. Any other branch receives a permission result and, if every permission was granted,
 * launches the system content picker for images through pickImageLauncher.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class SessionResultCallback(
    private val sessionFragment: FEIXIANGFeedbackSessionFragment,
    private val branch: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (branch) {
            0 -> {
                val activityResult = result as ActivityResult
                // Cancelled picks and results without a data URI are ignored silently.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val imageUri = activityResult.data?.data
                    if (imageUri != null) {
                        val fragment = sessionFragment
                        val viewModel =
                            fragment.viewModel.value as FEIXIANGFeedbackSessionViewModel
                        val problemType = fragment.problemType
                        // Send the pic message immediately
                        viewModel.addPicMessage(
                            imageUri,
                            problemType
                        )
                    }
                }
            }

            else -> {
                val permissions = result as Map<String, Boolean>

                Log.d("FeedbackFormFragment", "permissionLauncher result: $permissions")
                // all() is true for an empty map, so an empty result still opens the picker.
                val allGranted = permissions.all { it.value }
                val fragment = sessionFragment
                if (allGranted) {
                    val intent =
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            // The broad type plus EXTRA_MIME_TYPES limits selection to images,
                            // while CATEGORY_OPENABLE limits it to content that can be opened as a
                            // stream.
                            type = "*/*"
                            val mimeTypes = arrayOf("image/*")
                            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                            addCategory(Intent.CATEGORY_OPENABLE)
                        }
                    fragment.pickImageLauncher.launch(intent)
                } else {
                    Toast.makeText(fragment.requireContext(), "权限不足，请确认权限是否允许", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
