/*
 * Runs one of several unrelated jobs, chosen by kind, with payload cast to whatever type that job
 * needs. The jobs reload a web view, run a runnable at background priority, drain a reference
 * queue, report connection events, upload crash data, check connectivity and step a marquee
 * animation. Any kind not listed clears a TaskFlag's running flag. If the payload doesn't match
 * the kind, the cast throws.
 */
package app.task

import network.NetworkChecker
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import connection.ComponentHolder
import connection.ConnectionCallbacks
import connection.ConnectionHandler
import com.baidu.oauth.sdkbqt.view.WebViewActivity
import com.bytedance.sdk.component.utils.j
import com.google.android.gms.common.ConnectionResult
import com.jaldarex.privatehour.databinding.FragmentShortVideoBinding
import com.jaldarex.privatehour.feature.home.FEIXIANGPrivateVideoActivity
import global.AppGlobals
import resource.ReferenceEntry
import common.CrashUploader
import common.AppContextHolder
import holder.ContextHolder
import stats.AppStatsReporter
import runner.TaskFlag
import app.bridge.ModeDelegate
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.ReferenceQueue

class DispatchTask(
    @JvmField var payload: Any?,
    @JvmField val kind: Int
) : Runnable {

    constructor() : this(null, 10)

    constructor(component: ComponentHolder, connectionHandler: ContextHolder) : this(connectionHandler, 7)

    override fun run() {
        when (kind) {
            0 -> {
                // Hides the listener's data view and reloads the web view of its target activity.
                val listener = payload as NativeAdClickListener
                ((listener.data) as View).visibility = View.INVISIBLE
                (listener.target as WebViewActivity).d.reload()
            }
            1 -> {
                // This lowers the priority of the calling thread itself, so the thread stays at
                // background priority after the wrapped runnable returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                (payload as Runnable).run()
            }
            2 -> {
                val monitor = payload as ExceptionMonitor
                // An interrupt ends the wait for good: the flag is restored and the branch returns.
                while (true) {
                    try {
                        while (true) {
                            // remove blocks until an entry is enqueued, so this loop keeps
                            // draining the queue for the thread's lifetime. Each dequeued entry
                            // must be a ReferenceEntry, or the cast throws.
                            val ref = (monitor.referenceQueue as ReferenceQueue<*>).remove() as ReferenceEntry
                            monitor.onResourceReleased(ref)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            4 -> {
                (payload as ConnectionCallbacks).handle()
            }
            5 -> {
                val callback = ((payload as ModeDelegate).target as ConnectionCallbacks).client
                callback.a(callback.javaClass.getName().plus(" disconnecting because it was signed out."))
            }
            6 -> {
                val offlineHandler = payload as ConnectionHandler
                (offlineHandler.callbacks).onConnectionFailed(ConnectionResult(4))
            }
            7 -> throw NullPointerException()
            9 -> {
                val crashData = payload as JSONObject
                AppContextHolder.crashReporter.ensureInitialized()
                // If tagging the upload scene fails, the error is only logged and the crash data
                // is still uploaded without the tag.
                try {
                    crashData.put("upload_scene", "direct")
                } catch (e: JSONException) {
                    j.ji(e)
                }
                CrashUploader.upload("https://apmplus.volces.com/apm/collect/crash", crashData.toString(), true)
            }
            10 -> {
                val context = payload as Context
                try {
                    // Defaults to not connected, so a missing service or an exception during
                    // lookup reports false. Reporting true needs both an active network and
                    // isAvailable.
                    var isConnected = false
                    val checker = NetworkChecker()
                    checker.context = context

                    try {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        val activeNet = cm?.activeNetworkInfo
                        isConnected = activeNet != null && activeNet.isAvailable
                    } catch (ignored: Exception) {}

                    checker.report(isConnected)
                } catch (ignored: Throwable) {
                    // Only reads the shared application context; the value is not used
                    AppContextHolder.context
                } finally {
                    // This runs whether or not the check succeeded, so stats are flushed after
                    // every run of this kind. It uses the global context, not the payload.
                    val instance = AppGlobals.getContext()
                    AppStatsReporter.getInstance(instance).flush()
                }
            }
            11 -> {
                val playerActivity = payload as FEIXIANGPrivateVideoActivity
                // Each frame moves the marquee left by marqueeStep and reposts this same task
                // after 16 ms. The animation stops only when isMarqueeRunning turns false.
                if (playerActivity.isMarqueeRunning) {
                    playerActivity.marqueeOffset -= playerActivity.marqueeStep
                    // The offset wraps to zero after moving a third of the view's width. With
                    // width 900 and step 4, the limit is 300, so the offset resets on the 75th
                    // frame.
                    if (-playerActivity.marqueeOffset >= playerActivity.binding.marqueeView.width / 3) {
                        playerActivity.marqueeOffset = 0f
                    }
                    playerActivity.binding.marqueeView.translationX = playerActivity.marqueeOffset
                    playerActivity.marqueeHandler.postDelayed(this, 16L)
                }
            }
            else -> {
                (payload as TaskFlag).running = false
            }
        }
    }
}
