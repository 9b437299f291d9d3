/*
 * Holds a TXT preview's text, size and page offsets; resize applies them to textView.
 */
package com.jaldarex.privatehour.utils

import android.view.View
import android.widget.TextView

/** Shows a TXT file's text in the preview page; DeferredCallRunnable(26) splits it into pages. */
class AutoFitTextHelper(val view: View) {
    var textView: TextView? = null
    var text: String = ""
    var textSize: Float = 14f
    var padding: Int = 12
    val lines = ArrayList<Int>()

    /** Shows the first page (all the text when it was not split). */
    fun resize() {
        // lines holds page start offsets, so [0, 500] shows the first 500 characters. Fewer than
        // two entries show everything.
        val end = lines.getOrNull(1) ?: text.length
        textView?.textSize = textSize
        // coerceIn stops substring from throwing when an offset is past the end of the text.
        textView?.text = text.substring(0, end.coerceIn(0, text.length))
    }
}
