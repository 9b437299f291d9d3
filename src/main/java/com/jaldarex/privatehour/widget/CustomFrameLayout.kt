/*
 * A frame layout used as a selectable card. setSelectedState sets the selected flag, which reaches
 * the children too, so selected-state drawables update.
 */
package com.jaldarex.privatehour.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A plan card: setSelectedState marks it chosen (its background follows the selected state). */
class CustomFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun setSelectedState(selected: Boolean) {
        isSelected = selected
    }
}
