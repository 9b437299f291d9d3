/*
 * Posts runnables to the end of the main looper's queue, so a task posted during a click runs only
 * after the current click handler returns, and it can be posted from any thread.
 */
package scheduler

import android.os.Handler
import android.os.Looper

/**
 * Runs the tasks of click listeners on the main thread, after the click has returned.
 */
object TaskScheduler {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(task: Runnable) {
        handler.post(task)
    }
}
