// Stands in for the stats SDK's reporter: nothing is queued, so a flush has nothing to send.
package stats

import android.content.Context

object AppStatsReporter {
    fun getInstance(context: Context?) = this

    fun flush() {}
}
