/*
 * An EasyWindow click listener that empties the bound EditText. The window stays open, so the user
 * can type again at once.
 */
package app.encrypt.pin

import android.view.View
import android.widget.EditText
import com.hjq.window.EasyWindow

/**
 * The clear button of the folder dialogs: [kind] 0 in the create-folder dialog, 1 in the rename
 * dialog; both empty the input.
 */
class ClearClickListener(
    private val editText: EditText,
    private val kind: Int,
) : EasyWindow.OnClickListener<View> {
    override fun onClick(window: EasyWindow<*>, view: View) {
        editText.setText("")
    }
}
