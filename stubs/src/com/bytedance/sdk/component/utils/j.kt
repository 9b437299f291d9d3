// Stands in for the ad SDK's logger: ji logs a throwable.
package com.bytedance.sdk.component.utils

import android.util.Log

object j {
    fun ji(e: Throwable) {
        Log.w("SDK", e)
    }
}
