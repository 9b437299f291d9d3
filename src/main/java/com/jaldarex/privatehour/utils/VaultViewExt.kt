/*
 * Kotlin extensions that convert dp to pixels using the system density and make a view visible.
 */
package com.jaldarex.privatehour.utils

import android.content.res.Resources
import android.view.View

/** dp to px. */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.show() {
    visibility = View.VISIBLE
}
