// Stands in for the stats SDK's network check that DispatchTask's kind 10 runs; nothing is sent.
package network

import android.content.Context

class NetworkChecker {
    var context: Context? = null

    fun report(isConnected: Boolean) {}
}
