// Stands in for the image loader's engine as the listener ExceptionMonitor tells of a released
// resource.
package com.bumptech.glide.load.engine

import com.bumptech.glide.load.Key
import resource.ResourceListener
import resource.ResourceWrapper

class c : ResourceListener {
    fun e(key: Key, resource: ResourceWrapper) {}
}
