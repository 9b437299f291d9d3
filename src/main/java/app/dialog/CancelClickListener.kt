/*
 * A click listener shared by many dialogs; every kind does the same thing, closing the clicked
 * window.
 */
package app.dialog

import android.view.View
import com.hjq.window.EasyWindow

/** Closes a dialog window; kind says which dialog's close or cancel button it serves. */
class CancelClickListener(val kind: Int) : EasyWindow.OnClickListener<View> {
    override fun onClick(window: EasyWindow<*>, view: View) {
        window.cancel()
    }
}
