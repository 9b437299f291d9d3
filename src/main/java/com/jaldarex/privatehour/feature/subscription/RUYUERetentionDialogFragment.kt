/*
 * Non-cancelable retention dialog with a secure window. It reads a total price and a daily-price
 * text from its arguments and shows a fixed subtitle whose price part is highlighted. Callers must
 * go through showDialog, which stores the three callbacks before showing. The callbacks live only
 * in fields, so they are not in the arguments bundle. Retain dismisses the dialog and then calls
 * its callback. Confirm only calls its callback.
 */
package com.jaldarex.privatehour.feature.subscription

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.callback.DeferredCallRunnable
import com.jaldarex.privatehour.comman.R
import com.jaldarex.privatehour.databinding.DialogRetentionXiuxiuBinding

internal class RUYUERetentionDialogFragment : DialogFragment() {
    /**
     * Filled from the "totalPrice" argument in onViewCreated. It stays null when no arguments were
     * set.
     */
    private var totalPrice: String? = null
    private var everyDayPriceText: String? = null
    lateinit var binding: DialogRetentionXiuxiuBinding

    /**
     * Set only by showDialog. Each is null-safe invoked, so a dialog shown another way does
     * nothing on click.
     */
    private var onRetainClick: (() -> Any?)? = null

    private var onConfirmClick: (() -> Any?)? = null

    private var onCancelClick: (() -> Any?)? = null

    fun showDialog(
        fragmentManager: FragmentManager,
        onRetainClick: () -> Any?,
        onConfirmClick: () -> Any?,
        onCancelClick: () -> Any?
    ) {
        this.onRetainClick = onRetainClick
        this.onConfirmClick = onConfirmClick
        this.onCancelClick = onCancelClick
        // Shows at most once per instance; the callbacks are still replaced on every call.
        if (!isAdded && !isVisible && !isRemoving) {
            show(fragmentManager, "RetentionDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRetentionXiuxiuBinding.inflate(inflater, container, false)

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(requireContext(), android.R.color.transparent)
            )
        )

        // Window.requestFeature must run before the window content is set, so it is done while the
        // view is being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE keeps the dialog out of screenshots and non-secure displays. It is set in
        // onStart, once the window exists.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches do not dismiss the dialog; only the buttons or the
        // callers' callbacks do.
        isCancelable = false

        arguments?.let {
            totalPrice = it.getString("totalPrice")
            everyDayPriceText = it.getString("everyDayPriceText")
        }

        // Sets the subtitle now and again after the view is laid out. Both calls produce the same
        // spans.
        binding.tvName.post {
            handleSubTitleText()
        }
        handleSubTitleText()

        binding.tvTotalPrice.text = totalPrice
        binding.tvEveryDayPrice.text = everyDayPriceText

        // Dismisses before calling onRetainClick, so the callback runs with the dialog already
        // closing.
        binding.btnRetain.setOnClickListener {
            dismiss()
            onRetainClick?.invoke()
        }

        // Confirm does not dismiss here; the callers pass a lambda that dismisses the dialog.
        binding.btnConfirm.setOnClickListener {
            onConfirmClick?.invoke()
        }

        // Runs onCancelClick once, when this posted task runs after the view is attached. It is
        // not tied to any click.
        binding.btnRetain.post {
            onCancelClick?.invoke()
        }
        binding.btnRetain.post(DeferredCallRunnable(21, this, binding.btnRetain))
    }

    private fun handleSubTitleText() {
        val highlightColor = ContextCompat.getColor(requireContext(), R.color.c_573CFF)
        val whiteColor = ContextCompat.getColor(requireContext(), R.color.c_100C0D)

        val originalString = "每天只要1分钱"
        val spannableString = SpannableString(originalString)

        // The base colour covers the whole string. The highlight span added later overlaps it for
        // the price part.
        spannableString.setSpan(
            ForegroundColorSpan(whiteColor),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val highlightWord = "1分钱"
        // The match ignores case. Here startIndex is 4, so endIndex is 4 + 3 = 7, the end of the
        // 7-character string.
        val startIndex = originalString.indexOf(highlightWord, 0, true)
        if (startIndex >= 0) {
            val endIndex = startIndex + highlightWord.length

            spannableString.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvName.text = spannableString
    }
}
