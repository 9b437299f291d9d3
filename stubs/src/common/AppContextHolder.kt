// Stands in for the crash and stats SDKs' shared holder: the application context (none is handed
// over) and the crash reporter.
package common

import android.content.Context

object AppContextHolder {
    var context: Context? = null
    val crashReporter = CrashReporter()

    class CrashReporter {
        fun ensureInitialized() {}
    }
}
