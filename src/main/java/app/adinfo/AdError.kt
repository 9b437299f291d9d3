/*
 * A nullable code and message; toString gives the form used in log lines.
 */
package app.adinfo

/** An ad load or show failure, as the ad listeners receive it. */
class AdError(@JvmField val code: Int?, @JvmField val message: String?) {
    override fun toString() = "AdError(code=$code, message=$message)"
}
