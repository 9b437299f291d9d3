/*
 * Bounds cached Glide resources by the sum of their own getSize values and hands each evicted
 * resource to an optional removal listener.
 */
package app.image.cache;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener;
import com.bumptech.glide.util.LruCache;

/**
 * A size bounded LRU cache for resources.
 */
public final class ResourceLruCache extends LruCache {

    /**
     * Set after construction; while it is null, evictions pass without notice.
     */
    public ResourceRemovedListener listener;

    /**
     * @param size The maximum total size of the cached resources.
     */
    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public final int getSize(Object item) {
        Resource resource = (Resource) item;
        // A null item still counts as 1 toward the size limit.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        Resource resource = (Resource) item;
        ResourceRemovedListener listener = this.listener;
        if (listener != null && resource != null) {
            listener.onResourceRemoved(resource);
        }
    }
}
