/*
 * A callable that either builds an EasyWindow or performs an action for the feedback screens,
 * chosen by an integer kind. Kinds 0 to 2 build the same warning layout with different message
 * text and button handlers. Kind 3 starts a permission request, kind 4 submits the form, and any
 * other kind builds a loading window over FEIXIANGFeedbackActivity. Windows are returned without
 * being shown here, so the caller must show them. The action kinds return Unit.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.view.Gravity
import com.jaldarex.privatehour.feature.home.ActionDispatcher
import com.jaldarex.privatehour.utils.PermissionHelper
import com.hjq.window.EasyWindow

/**
 * target is cast according to kind, so a target of the wrong type for its kind throws
 * ClassCastException when invoked.
 */
class FeedbackDialogFactory(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Uses the real-name tip text, and its button hands control to FeedbackFormActionHandler
        // with kind 0.
        0 -> {
            val fragment = target as FEIXIANGFeedbackFormFragment
            EasyWindow.with(fragment.requireActivity())
                .setContentView(com.jaldarex.privatehour.R.layout.dialog_warning)
                .setText(com.jaldarex.privatehour.R.id.file_desTv, fragment.getString(com.jaldarex.privatehour.R.string.real_name_tips))
                .setOutsideTouchable(false).setGravity(Gravity.CENTER)
                .setBackgroundDimAmount(0.5f)
                .setOnClickListener(com.jaldarex.privatehour.R.id.btn_go_to, FeedbackFormActionHandler(fragment, 0))
        }
        // The same dialog as kind 0, but with the phone-number tip text and handler kind 2.
        1 -> {
            val fragment = target as FEIXIANGFeedbackFormFragment
            EasyWindow.with(fragment.requireActivity())
                .setContentView(com.jaldarex.privatehour.R.layout.dialog_warning)
                .setText(com.jaldarex.privatehour.R.id.file_desTv, fragment.getString(com.jaldarex.privatehour.R.string.real_phone_number_tips))
                .setOutsideTouchable(false).setGravity(Gravity.CENTER)
                .setBackgroundDimAmount(0.5f)
                .setOnClickListener(com.jaldarex.privatehour.R.id.btn_go_to, FeedbackFormActionHandler(fragment, 2))
        }
        // After the cast, target is smart-cast to the fragment. The button goes to
        // ActionDispatcher(4) instead of the form handler.
        2 -> {
            target as FEIXIANGFeedbackFormFragment
            EasyWindow.with(target.requireActivity())
                .setContentView(com.jaldarex.privatehour.R.layout.dialog_warning)
                .setText(com.jaldarex.privatehour.R.id.file_desTv, target.getString(com.jaldarex.privatehour.R.string.phone_error_tips))
                .setOutsideTouchable(false).setGravity(Gravity.CENTER)
                .setBackgroundDimAmount(0.5f)
                .setOnClickListener(com.jaldarex.privatehour.R.id.btn_go_to, ActionDispatcher(4))
        }
        3 -> {
            val fragment = target as FEIXIANGFeedbackFormFragment
            val activity = fragment.requireActivity()
            // The permission result comes back through FeedbackFormCallback with kind 3.
            PermissionHelper.request(activity, FeedbackFormCallback(fragment, 3))
            Unit
        }
        4 -> {
            val fragment = target as FEIXIANGFeedbackFormFragment
            // Submits the form at the fragment's current position.
            fragment.viewModel.submit(fragment.position)
            Unit
        }
        else -> EasyWindow.with(target as FEIXIANGFeedbackActivity)
            .setContentView(com.jaldarex.privatehour.comman.R.layout.dialog_loading)
            .setOutsideTouchable(false)
            .setBackgroundDimAmount(0.5f)
    }
}
