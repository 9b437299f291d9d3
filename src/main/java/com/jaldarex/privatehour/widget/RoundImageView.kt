/*
 * An image view whose drawing is clipped to a rounded rectangle supplied by its outline provider.
 * The corner radius can be changed at runtime, and the outline is then rebuilt.
 */
package com.jaldarex.privatehour.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView clipped to rounded corners (covers, thumbnails and the dialogs' pictures).
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Defaults to 8 dp in pixels; the initializer does not go through the setter, but later
     * assignments invalidate the outline so getOutline runs again with the new radius.
     */
    var radius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's current width and height, so the rounding follows every layout
                // change.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
