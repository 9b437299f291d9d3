// Stands in for the crash-monitor SDK's config, battery receiver and per-type crash handler that
// ExceptionMonitor sets up: the receiver ignores broadcasts, a handler hands the executor back.
package monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import battery.BatteryState
import com.bytedance.ji.s.gi
import task.TaskExecutor

class MonitorConfig(context: Context)

class BatteryReceiver(state: BatteryState) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}

class CrashHandler(type: gi, context: Context, config: MonitorConfig, battery: BatteryState, kind: Int) {
    fun attach(executor: TaskExecutor) = executor
}
