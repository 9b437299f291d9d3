// Stands in for the image loader's pooled entries: a bitmap kept in ExceptionMonitor's queues, and
// the key/value entry that ResourcePool takes back.
package pool

import android.graphics.Bitmap

class PooledBitmap(@JvmField val bitmap: Bitmap)

class PoolEntry {
    @JvmField var key: Any? = null
    @JvmField var value: Any? = null
}
