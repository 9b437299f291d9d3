// Stands in for the image loader's engine resources as ExceptionMonitor tracks them (Glide's own are
// package-private): a resource's wrapper and release listener, the weak entry queued once the
// wrapper is collected, and the factory of the thread that drains that queue.
package resource

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadFactory

interface ResourceListener

class ResourceWrapper(@JvmField val resource: Resource<*>, @JvmField val isCacheable: Boolean, isRecyclable: Boolean, key: Key, listener: ResourceListener)

class ReferenceEntry(@JvmField val key: Key, wrapper: ResourceWrapper, queue: ReferenceQueue<in ResourceWrapper>) :
    WeakReference<ResourceWrapper>(wrapper, queue) {
    @JvmField val isCacheable = wrapper.isCacheable
    /**
     * Kept even if not cacheable; Glide keeps it only for cacheable ones.
     */
    @JvmField var resource: Resource<*>? = wrapper.resource
}

class WorkerThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable)
}
