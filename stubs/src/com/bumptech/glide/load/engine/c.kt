// Stands in for the image loader's engine as the listener ExceptionMonitor tells of a released
// resource.
package com.bumptech.glide.load.engine

import key.ResourceKey
import resource.ResourceListener
import resource.ResourceWrapper

class c : ResourceListener {
    fun e(key: ResourceKey, resource: ResourceWrapper) {}
}
