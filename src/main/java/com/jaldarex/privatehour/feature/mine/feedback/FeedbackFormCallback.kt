/*
 * A function object whose [kind] decides how the single argument is read. Kind 0 and any kind
 * other than 1 or 2 read a permission grant flag and open the media preview picker. Kind 1 reads a
 * new evidence list and refreshes the form with it. Kind 2 reads a FeedbackFormEvent, drives the
 * host activity's loading window and, after a successful submit, navigates onward with a bundle.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.content.Intent
import com.jaldarex.privatehour.bean.FeedbackEvidenceItemBean
import android.os.Bundle
import android.widget.Toast
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaPreviewActivity
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.ViewUtils

/**
 * Callbacks of the feedback form; [kind] selects which one this instance handles.
 */
class FeedbackFormCallback(
    val fragment: FEIXIANGFeedbackFormFragment,
    val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {

            // A false grant is ignored silently; no message is shown. Both extras carry
            // "feedback_gallery" so the preview activity opens in its feedback gallery mode.
            0 -> {
                val granted = value as Boolean
                if (granted) {
                    val intent = Intent(fragment.requireContext(), FEIXIANGMediaPreviewActivity::class.java)
                    intent.putExtra("Dest_Name", "feedback_gallery")
                    intent.putExtra("media_type", "feedback_gallery")
                    fragment.filePickerLauncher.launch(intent)
                }
            }

            1 -> {
                // The order matters: the adapter gets the list first, then the flag view is
                // refreshed, and only then is the submit button's state recomputed from the
                // updated form.
                val newEvidenceList = value as List<FeedbackEvidenceItemBean>
                fragment.evidenceAdapter.submitList(newEvidenceList)

                ViewUtils.refreshView(fragment.binding!!.evidenceForceFlag)

                fragment.updateSubmitButton()
            }

            2 -> {
                // value must be a FeedbackFormEvent; the loading window shown on FeedbackShow is
                // cancelled on both FailedState and FeedbackSubmitted.
                val result = value as FeedbackFormEvent
                when (result) {
                    is FailedState -> {
                        // requireActivity is cast to FEIXIANGFeedbackActivity, so this branch and
                        // the others below throw if the fragment is hosted by any other activity.
                        val feedbackActivity = fragment.requireActivity() as FEIXIANGFeedbackActivity
                        feedbackActivity.loadingWindow.value.cancel()
                        Toast.makeText(fragment.requireContext(), result.message, Toast.LENGTH_SHORT).show()
                    }
                    is FeedbackLoading -> {
                        // Nothing to do while loading.
                    }
                    is FeedbackShow -> {
                        val feedbackActivity = fragment.requireActivity() as FEIXIANGFeedbackActivity
                        feedbackActivity.loadingWindow.value.show()
                    }
                    is FeedbackSubmitted -> {
                        // The submit event is logged only when a real name is required, tagged
                        // with the fragment's position.
                        if (fragment.viewModel.isRealNameRequired()) {
                            AdFeatureUtil.trackedEvents
                            ViewUtils.logEvent("feedback_submit_click", mapOf("position_id" to fragment.position))
                        }
                        val feedbackActivity = fragment.requireActivity() as FEIXIANGFeedbackActivity
                        feedbackActivity.loadingWindow.value.cancel()

                        // The bundle passed with SUBMIT_LOAD carries the chosen problem type's id,
                        // the position, and the is_vip_dialog flag. That flag falls back to false
                        // when the fragment has no arguments.
                        val bundle = Bundle()
                        val problemTypeValue = fragment.viewModel.form.problemType.id
                        bundle.putInt("problem_type_flag", problemTypeValue)
                        bundle.putBoolean("is_vip_dialog", fragment.arguments?.getBoolean("is_vip_dialog") ?: false)
                        bundle.putInt("position_id", fragment.position)
                        (fragment.requireActivity() as FEIXIANGFeedbackActivity).navigate(
                            FEIXIANGFeedbackActivity.FeedbackAction.SUBMIT_LOAD, bundle)
                    }
                }
            }

            else -> {
                val granted = value as Boolean
                if (granted) {
                    val intent = Intent(fragment.requireContext(), FEIXIANGMediaPreviewActivity::class.java)
                    intent.putExtra("Dest_Name", "feedback_gallery")
                    intent.putExtra("media_type", "feedback_gallery")
                    fragment.filePickerLauncher.launch(intent)
                }
            }
        }
    }
}
