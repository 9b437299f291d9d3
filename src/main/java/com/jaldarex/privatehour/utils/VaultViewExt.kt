package com.jaldarex.privatehour.utils

import android.content.Context
import android.content.res.Resources
import android.view.View

/** The application context (AppContextHolder's). */
fun appContext(): Context = AppContextHolder.getContext()

/** dp to px. */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.show() {
    visibility = View.VISIBLE
}
