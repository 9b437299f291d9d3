/*
 * A one-method callback for an interstitial closing, or being unavailable when a show is asked
 * for.
 */
package admanager

/** Told when an interstitial closes. */
interface InterstitialCallback {
    fun onDismissed()
}
