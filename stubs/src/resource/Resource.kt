// Stands in for the image loader's engine resources as ExceptionMonitor tracks them: a resource, its
// wrapper and release listener, the weak entry queued once the wrapper is collected, and the
// factory of the thread that drains that queue.
package resource

import key.ResourceKey
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadFactory

interface Resource

interface ResourceListener

class ResourceWrapper(@JvmField val resource: Resource, @JvmField val isCacheable: Boolean, isRecyclable: Boolean, key: ResourceKey, listener: ResourceListener)

class ReferenceEntry(@JvmField val key: ResourceKey, wrapper: ResourceWrapper, queue: ReferenceQueue<in ResourceWrapper>) :
    WeakReference<ResourceWrapper>(wrapper, queue) {
    @JvmField val isCacheable = wrapper.isCacheable
    @JvmField var resource: Resource? = wrapper.resource
}

class WorkerThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable)
}
