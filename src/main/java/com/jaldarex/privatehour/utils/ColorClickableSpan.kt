/*
 * A clickable text span that runs the given action on tap and draws its text in the given color,
 * always underlined.
 */
package com.jaldarex.privatehour.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColorClickableSpan(private val onClickAction: () -> Unit, private val color: Int) :
    ClickableSpan() {
    private val underline = true
    override fun onClick(widget: View) {
        onClickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setColor(color)
        ds.setUnderlineText(underline)
    }
}
