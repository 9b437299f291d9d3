/*
 * Reads and writes one boolean in the MMKV-backed settings, defaulting to false, and converts dp
 * to pixels.
 */
package retention

import android.content.Context
import com.jaldarex.privatehour.utils.MmkvSettings

/** The persisted "has paid" flag the paywalls report as is_first_time, and a dp helper. */
object RetentionFlags {
    private const val KEY_PURCHASED = "KEY_RETENTION_PURCHASED"

    @JvmStatic
    fun setPurchased(purchased: Boolean) {
        MmkvSettings.putValue(purchased, KEY_PURCHASED)
    }

    @JvmStatic
    fun isPurchased(): Boolean = MmkvSettings.getBoolean(KEY_PURCHASED, false)

    /**
     * Unlike the other dp helpers, this uses the given context's density; it rounds the same way,
     * adding 0.5 before truncating.
     */
    @JvmStatic
    fun dip2px(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
