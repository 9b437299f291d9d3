/*
 * Receives an ad show outcome as an optional AdError, plus integer status codes.
 */
package adevent

import app.adinfo.AdError

interface AdEventListener {
    fun onAdShown(error: AdError?)
    fun onAdStatus(status: Int)
}
