/*
 * A plain view click listener holding its activity; every click finishes that activity, whatever
 * the kind.
 */
package app.encrypt.pin

import android.app.Activity
import android.view.View

/**
 * Back buttons of the list screens: [kind] 3 on the amateur list, 4 on the hot video grid; both
 * close the screen.
 */
class ClickHandler(
    private val activity: Activity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
