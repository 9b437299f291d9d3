// Stands in for Glide's DiskCacheWriteLocker (package-private in Glide) as the disk cache wrapper
// uses it: a map from key to LockEntry, a pool of spare entries, and the release of one key.
package common;

import app.image.cache.LockEntry;
import app.image.cache.ResourcePool;

import java.util.HashMap;

public final class DiskCacheWriteLocker {
    public final Object entries = new HashMap<String, LockEntry>();
    public final Object entryPool = new ResourcePool(0);

    public DiskCacheWriteLocker(int kind) {
    }

    public void releaseEntry(String safeKey) {
        LockEntry entry;
        synchronized (this) {
            entry = (LockEntry) ((HashMap) entries).get(safeKey);
            // Glide throws IllegalStateException releasing an unheld lock; here the count just
            // falls below zero.
            if (--entry.holdCount == 0) {
                ((HashMap) entries).remove(safeKey);
                ResourcePool pool = (ResourcePool) entryPool;
                synchronized (pool.pool) {
                    if (pool.pool.size() < 10) {
                        pool.pool.offer(entry);
                    }
                }
            }
        }
        entry.lock.unlock();
    }
}
