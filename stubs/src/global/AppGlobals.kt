// Stands in for the stats SDK's global context holder.
package global

import common.AppContextHolder

object AppGlobals {
    fun getContext() = AppContextHolder.context
}
