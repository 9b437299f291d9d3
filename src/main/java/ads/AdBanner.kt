/*
 * Banner state held in a singleton. show only records the activity, listener and height. refresh
 * draws the banner into container, so both container and show must be set first. Otherwise refresh
 * does nothing.
 */
package ads

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/** The banner ad of the vault lists: a placeholder banner of the given height (dp) in container. */
object AdBanner {
    var container: ViewGroup? = null
    private var activity: Activity? = null
    private var listener: Any? = null
    private var heightDp = 0

    fun show(activity: Activity, listener: Any?, heightDp: Int) {
        this.activity = activity
        this.listener = listener
        this.heightDp = heightDp
    }

    fun refresh() {
        val host = activity ?: return
        val target = container ?: return
        // Nothing is drawn until the global ad manager exists.
        if (AdManagerHolder.adManager == null) return
        val banner = TextView(host).apply {
            text = "横幅广告"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.LTGRAY)
            setTextColor(Color.DKGRAY)
        }
        // Converts dp to pixels; for example, 50 dp at density 3.0 gives 150 px. toInt truncates
        // any fraction.
        val height = (heightDp * host.resources.displayMetrics.density).toInt()
        // Clears the previous banner, so repeated refreshes replace it rather than stacking
        // banners.
        target.removeAllViews()
        target.addView(banner, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
    }
}
