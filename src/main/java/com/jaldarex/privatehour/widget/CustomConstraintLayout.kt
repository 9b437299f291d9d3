/*
 * A constraint layout used as a selectable card. setSelectedState sets the view's selected flag,
 * which also passes to its children, so state-list backgrounds redraw to match.
 */
package com.jaldarex.privatehour.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A plan card: setSelectedState marks it chosen (its background follows the selected state). */
class CustomConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    fun setSelectedState(selected: Boolean) {
        isSelected = selected
    }
}
