/*
 * Handles view clicks on the feedback form and session screens; [kind] decides which binding and
 * fragment the stored references are cast to. Kinds 0 and 1 focus a contact field and may show a
 * one-time hint dialog. Kind 2 submits the form, going through a phone-number check and a
 * confirmation window with a countdown when the view model requires a real name. Any other kind
 * sends the session input as a text message.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.Message
import com.jaldarex.privatehour.databinding.FragmentFeedbackFormBinding
import com.jaldarex.privatehour.databinding.FragmentFeedbackSessionBinding
import com.jaldarex.privatehour.feature.home.WindowClickHandler
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.ViewUtils
import com.hjq.window.EasyWindow
import app.callback.ActionHandler
import dialogs.BlankWindow
import app.callback.CallbackAdapter
import app.callback.CountdownAction
import kotlin.jvm.internal.Ref
import kotlin.text.Regex

/**
 * View clicks of the feedback form and session screens; [kind] selects the behaviour.
 */
class FeedbackFormClickListener(
    val viewBinding: ViewBinding,
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * Used for the submit button: it fixes [kind] to 2 and swaps the argument order into the
     * primary constructor.
     */
    constructor(
        fragment: FEIXIANGFeedbackFormFragment,
        binding: FragmentFeedbackFormBinding
    ) : this(binding, fragment, 2)

    override fun onClick(view: View) {
        when (kind) {
            // The field is made focusable before requesting focus. The hint dialog appears only
            // when the field is empty and submitting is still false. Because the flag is set
            // before showing, a second tap on a still-empty field shows nothing.
            0 -> {
                val binding = viewBinding as FragmentFeedbackFormBinding
                binding.contactNameEt.isFocusable = true
                binding.contactNameEt.isFocusableInTouchMode = true
                binding.contactNameEt.requestFocus()
                val fragment = fragment as FEIXIANGFeedbackFormFragment
                val et = binding.contactNameEt
                if (!fragment.submitting.get()) {
                    if (et.length() <= 0) {
                        fragment.submitting.set(true)
                        fragment.contactNameDialog.value.show()
                    }
                }
            }

            // Mirrors kind 0 for the email field, but uses hasSubmitted as its one-time guard and
            // contactEmailDialog as the hint.
            1 -> {
                val binding = viewBinding as FragmentFeedbackFormBinding
                binding.contactEmailEt.isFocusable = true
                binding.contactEmailEt.isFocusableInTouchMode = true
                binding.contactEmailEt.requestFocus()
                val fragment = fragment as FEIXIANGFeedbackFormFragment
                val et = binding.contactEmailEt
                if (!fragment.hasSubmitted.get()) {
                    if (et.length() <= 0) {
                        fragment.hasSubmitted.set(true)
                        fragment.contactEmailDialog.value.show()
                    }
                }
            }

            // When a real name is required, validate must pass first. The phone number is then
            // read from contactEmailEt and trimmed, and an empty value only shows a toast.
            2 -> {
                val fragment = fragment as FEIXIANGFeedbackFormFragment
                if (fragment.viewModel.isRealNameRequired()) {
                    if (fragment.viewModel.validate()) {
                        val userInput = (viewBinding as FragmentFeedbackFormBinding).contactEmailEt.text.toString().trim()
                        if (userInput.isEmpty()) {
                            Toast.makeText(fragment.requireContext(),"请填写实名手机号！", Toast.LENGTH_SHORT).show()
                        } else {
                            // The pattern requires exactly 11 digits, a leading 1 and a second
                            // digit from 3 to 9. "13912345678" matches; "12912345678" fails on the
                            // second digit, and "1391234567" fails with only 10 digits.
                            val phonePattern = "^1[3-9]\\d{9}$"
                            val regex = Regex(phonePattern)
                            val isMobileNumer = regex.matches(userInput)
                            if (isMobileNumer) {

                                val onSubmit = FeedbackDialogFactory(fragment, 4)
                                val mineConfirmedAction = fragment.requireActivity()
                                val id = fragment.position
                                // The ObjectRef is handed to the close and sure listeners before
                                // the timer exists. They read timerRef.element when clicked, so
                                // the assignment further down is visible to them.
                                val easyWindow = BlankWindow(mineConfirmedAction)
                                // Shared with the window's listeners so they can reach the running countdown.
                                val timerRef = Ref.ObjectRef<CountDownTimer>()

                                easyWindow.apply {
                                    setContentView(R.layout.dialog_warning_sure)
                                    val userName = userInput
                                    val realName = ""
                                    setText(R.id.tv_real_name, String.format(mineConfirmedAction.getString(R.string.real_name) ?: "", realName))
                                    setText(R.id.tv_real_phone, String.format(mineConfirmedAction.getString(R.string.real_phone_number) ?: "", userName))

                                    // The name row is filled but then hidden, so only the phone
                                    // row shows in the confirmation.
                                    setVisibility(R.id.tv_real_name, View.GONE)
                                    setOutsideTouchable(false)
                                    setBackgroundDimAmount(0.5f)
                                    setOnClickListener(R.id.btn_close, CallbackAdapter(timerRef, 2))

                                    val redeemAction = easyWindow.findViewById<AppCompatTextView>(R.id.btn_sure)
                                    // The sure button is given a muted text colour before the
                                    // countdown starts; its view is also passed to
                                    // CountdownAction.
                                    redeemAction.setTextColor(mineConfirmedAction.resources.getColor(com.jaldarex.privatehour.comman.R.color.c_48525252))
                                    setOnClickListener(R.id.btn_sure, ActionHandler(id, timerRef, onSubmit, 0))
                                    AdFeatureUtil.trackedEvents
                                    ViewUtils.logEvent("feedback_info_show", mapOf("position_id" to id))
                                    // start() returns the timer, which is stored in the shared ref
                                    // before show(), so any click on the displayed window can
                                    // already reach it.
                                    timerRef.element = CountdownAction(redeemAction, mineConfirmedAction, timerRef, 1).start()
                                    show()
                                }
                            } else {

                                // For a number that fails the pattern, a centred, non-dismissable
                                // warning is shown, with WindowClickHandler(5) on its button.
                                EasyWindow.with(fragment.requireActivity())
                                    .setContentView(R.layout.dialog_warning)
                                    .setText(R.id.file_desTv, "请输入正确的手机号！")
                                    .setOutsideTouchable(false)
                                    .setGravity(Gravity.CENTER)
                                    .setBackgroundDimAmount(0.5f)
                                    .setOnClickListener(R.id.btn_go_to, WindowClickHandler(5))
                                    .show()
                            }
                        }
                    }
                } else {
                    // Without the real-name requirement there is no local validation or
                    // confirmation; submit is called at once with the position.
                    val onSubmit = fragment.viewModel
                    onSubmit.submit(fragment.position)
                }
            }

            else -> {
                // Empty input is ignored. The text is wrapped in a Message with the current time,
                // added under the fragment's problem type, and then the field is cleared so the
                // same text is not sent again.
                val binding = viewBinding as FragmentFeedbackSessionBinding
                val content = binding.inputEt.text
                if (!content.isNullOrEmpty()) {
                    val editText = binding.inputEt
                    val inputString = editText.text.toString()
                    val fragment = fragment as FEIXIANGFeedbackSessionFragment
                    val viewModel = fragment.viewModel.value

                    val message = Message(1, inputString, null, System.currentTimeMillis())
                    val problemType = fragment.problemType
                    viewModel.addTextMessage(message, problemType)
                    editText.setText(null)
                }
            }
        }
    }
}
