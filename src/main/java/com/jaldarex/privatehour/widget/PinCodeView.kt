/*
 * A four-digit PIN input made of one nearly invisible EditText, which takes the keyboard input,
 * and a row of TextView cells that mirror how many digits it holds. A text watcher redraws every
 * cell on each edit. It calls the completion listener whenever the text reaches CODE_LENGTH
 * characters. clear empties the field, which runs the watcher again and resets every cell.
 */
package com.jaldarex.privatehour.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.jaldarex.privatehour.R

/**
 * PIN entry: one hidden numeric field and [CODE_LENGTH] cells showing how many digits are typed.
 * The listener set by [setOnPinComplete] gets the PIN once all cells are filled.
 */
class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Public; it holds the actual digits, while the cells only show dots.
     */
    val editText = EditText(context)
    private val cells = ArrayList<TextView>()
    private var onPinComplete: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The numeric password variation brings up a number keyboard and keeps the digits hidden.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The length filter caps input at CODE_LENGTH, so the text can never be longer than the
        // row of cells.
        editText.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        editText.isCursorVisible = false
        // A transparent background and text colour hide the field while it still takes focus and
        // key input.
        editText.setBackgroundColor(0)
        editText.setTextColor(0)
        // One pixel wide, so it takes almost no room beside the cells.
        addView(editText, LayoutParams(1, LayoutParams.MATCH_PARENT))
        // Each cell is 48 dp square: at density 2 that is 96 px, with 96 / 6 = 16 px margins on
        // each side.
        val size = (48 * resources.displayMetrics.density).toInt()
        repeat(CODE_LENGTH) {
            val cell = TextView(context)
            cell.gravity = Gravity.CENTER
            cell.setTextColor(context.getColor(R.color.pin_text))
            cell.textSize = 22f
            cell.setBackgroundResource(R.drawable.shape_pin_cell)
            // Tapping any cell moves focus to the hidden field, which is what receives the input.
            cell.setOnClickListener { editText.requestFocus() }
            val params = LayoutParams(size, size)
            params.marginStart = size / 6
            params.marginEnd = size / 6
            addView(cell, params)
            cells.add(cell)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val pin = s?.toString().orEmpty()
                // A cell is filled when its index is below the text length: with "12", cells 0 and
                // 1 show a dot and cells 2 and 3 stay empty.
                cells.forEachIndexed { index, cell ->
                    val filled = index < pin.length
                    cell.text = if (filled) "●" else ""
                    cell.setBackgroundResource(
                        if (filled) R.drawable.shape_pin_cell_filled else R.drawable.shape_pin_cell
                    )
                }
                // Fires on every edit that leaves exactly four digits, so deleting a digit and
                // retyping it reports the PIN again.
                if (pin.length == CODE_LENGTH) onPinComplete?.invoke(pin)
            }
        })
    }

    fun setOnPinComplete(listener: (String) -> Unit) {
        // Only the latest listener is kept, and setting one does not replay a PIN that is already
        // entered.
        onPinComplete = listener
    }

    fun clear() {
        editText.setText("")
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
