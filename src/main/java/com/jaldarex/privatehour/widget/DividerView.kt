package com.jaldarex.privatehour.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain divider line; its colour is the view's background.
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
