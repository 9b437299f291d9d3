/*
 * Routes text edits to one of several handlers, chosen by the branch number given at construction.
 * Branches 0 to 2 treat the target as the feedback form fragment: each copies the edited field
 * (description, email or order id) into the view model and then refreshes the submit button. Any
 * other branch treats the target as a ShapeTextView and enables it only while text is present. The
 * target's type must match the branch, because each branch casts it.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.jaldarex.privatehour.utils.ViewUtils
import com.hjq.shape.view.ShapeTextView

class FeedbackTextWatcher(
    private val target: Any,
    private val branch: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (branch) {
            0 -> {
                val fragment = target as FEIXIANGFeedbackFormFragment
                val text = s.toString()
                // Text longer than 500 characters, e.g. 501, only shows a toast and is not stored
                // in the view model.
                if (text.length > 500) {
                    Toast.makeText(fragment.requireContext(), "字数不能超过500", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    fragment.viewModel.updateForm(problemDescription = text)
                    fragment.updateSubmitButton()
                    // The required marker is hidden once a description has been entered
                    if (fragment.binding!!.problemDescEt.text.toString().isNotEmpty()) {
                        ViewUtils.hide(fragment.binding!!.problemDescForceFlag)
                    } else {
                        ViewUtils.show(fragment.binding!!.problemDescForceFlag)
                    }
                    fragment.updateSubmitButton()
                }
            }

            1 -> {
                val fragment = target as FEIXIANGFeedbackFormFragment
                fragment.viewModel.updateForm(contactEmail = s.toString())
                fragment.updateSubmitButton()
            }

            2 -> {
                val fragment = target as FEIXIANGFeedbackFormFragment
                fragment.viewModel.updateForm(orderId = s.toString())
                fragment.updateSubmitButton()
            }

            else -> {
                val textview = target as ShapeTextView
                // Null or empty text disables the view, and one or more characters enables it.
                val enabled = s.isNullOrEmpty().not()
                textview.isEnabled = enabled
            }
        }
    }
}
