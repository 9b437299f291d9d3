/*
 * Handles a button click in an EasyWindow.
 */
package com.jaldarex.privatehour.feature.home

import android.view.View
import com.hjq.window.EasyWindow

/** Click on a window's button; kind 5 (the feedback phone warning) closes the window. */
class WindowClickHandler(val kind: Int) : EasyWindow.OnClickListener<View> {
    override fun onClick(window: EasyWindow<*>, view: View) {
        // Cancels the window for every kind; kind is not checked here.
        window.cancel()
    }
}
