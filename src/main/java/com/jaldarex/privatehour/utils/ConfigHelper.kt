package com.jaldarex.privatehour.utils

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ConfigHelper {

    // Retries loading the config up to four times with growing delays, then reports the result on the main thread.
    private suspend fun CoroutineScope.getConfig(callback: ((success: Boolean) -> Unit)?) {
        // await() finishes each attempt before the next check, so attempts never overlap.
        var configCall = async { startLoadConfig(false) }.await()
        // Each block runs only if every earlier attempt failed; worst case waits 1 + 3 + 5 + 2 =
        // 11 s.
        if (!configCall) {
            val delayTime = 1000L
            Log.d(
                "DEBUG_SLOT",
                "getConfig failed ,delayTime $delayTime ---> retryTime 1"
            )
            delay(delayTime)
            configCall = async { startLoadConfig(false) }.await()
        }
        if (!configCall) {
            val delayTime = 3000L
            Log.d(
                "DEBUG_SLOT",
                "getConfig failed ,delayTime $delayTime ---> retryTime 2"
            )
            delay(delayTime)
            configCall = async { startLoadConfig(false) }.await()
        }
        if (!configCall) {
            val delayTime = 5000L
            Log.d(
                "DEBUG_SLOT",
                "getConfig failed ,delayTime $delayTime ---> retryTime 3"
            )
            delay(delayTime)
            configCall = async { startLoadConfig(false) }.await()
        }
        if (!configCall) {
            // (1..2) is inclusive, so this pause is 1000 or 2000 ms.
            val delayTime = (1..2).random() * 1000L
            Log.d(
                "DEBUG_SLOT",
                "getConfig failed ,delayTime $delayTime ---> retryTime 4"
            )
            delay(delayTime)
            // Only this fifth and last attempt passes true.
            configCall = async { startLoadConfig(true) }.await()
        }
        // The callback gets the last attempt's result on the main thread; a null callback drops
        // it.
        withContext(Dispatchers.Main) {
            callback?.invoke(configCall)
        }
    }

}
