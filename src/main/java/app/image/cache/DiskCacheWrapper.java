/*
 * Stores Glide disk cache entries as files in a size-bounded DiskLruCache, hashing every Key to a
 * safe string with SafeKeyGenerator before lookup, write or removal. The cache is opened lazily
 * and reopened after clear. Puts for the same safe key are serialized by a per-key lock, and an
 * existing entry is never overwritten. IO failures are logged and swallowed, so callers see a null
 * file or no change.
 */
package app.image.cache;

import android.util.Log;

import common.DiskCacheWriteLocker;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.disklrucache.DiskLruCache.Editor;
import com.bumptech.glide.disklrucache.DiskLruCache.Value;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class DiskCacheWrapper implements DiskCache {
    public DiskLruCache diskCache;
    public final File directory;
    /**
     * Byte limit passed to DiskLruCache.open: 262144000 is 250 × 1024 × 1024, that is 250 MiB.
     */
    public final long maxSize;
    public final DiskCacheWriteLocker keyLocker = new DiskCacheWriteLocker(9);
    public final SafeKeyGenerator safeKeyGenerator;

    public DiskCacheWrapper(File directory) {
        this.directory = directory;
        this.maxSize = 262144000L;
        this.safeKeyGenerator = new SafeKeyGenerator();
    }

    /**
     * 从磁盘缓存中获取指定key的文件引用
     * 此方法尝试从磁盘缓存中根据提供的key获取文件它首先通过安全密钥生成器获取安全的密钥
     * 然后根据这个密钥从缓存中查找文件如果找到文件，它会被返回；如果找不到或发生异常，会返回null
     *
     * @param key 标识缓存项的键
     * @return File 返回与键关联的文件，如果找不到或发生异常则返回null
     */
    @Override
    public final File get(Key key) {
        String safeKey = this.safeKeyGenerator.getSafeKey(key);
        if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: " + safeKey + " for for Key: " + key);
        }

        File file = null;
        try {
            Value value = openDiskCache().get(safeKey);
            if (value != null) {
                // The cache is opened with one value per entry, so index 0 is the only file.
                file = value.getFile(0);
            }
        } catch (IOException e) {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e);
            }
        }
        return file;
    }

    @Override
    public final void put(Key key, DiskCache.Writer writer) {
        LockEntry lockEntry;
        String safeKey = this.safeKeyGenerator.getSafeKey(key);
        DiskCacheWriteLocker writeLocker = this.keyLocker;
        // Finding or creating the key's LockEntry and raising its holdCount happen in one critical
        // section, so concurrent puts of the same key share one entry.
        synchronized (writeLocker) {
            lockEntry = (LockEntry) ((HashMap) writeLocker.entries).get(safeKey);
            if (lockEntry == null) {
                ResourcePool resourcePool = (ResourcePool) writeLocker.entryPool;
                synchronized (resourcePool.pool) {
                    lockEntry = (LockEntry) resourcePool.pool.poll();
                }
                if (lockEntry == null) {
                    lockEntry = new LockEntry();
                }
                ((HashMap) writeLocker.entries).put(safeKey, lockEntry);
            }
            lockEntry.holdCount++;
        }
        // Taken outside the locker's monitor, so a slow write blocks only other puts of this key,
        // not puts of different keys.
        lockEntry.lock.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: " + safeKey + " for for Key: " + key);
            }
            try {
                DiskLruCache cache = openDiskCache();
                Value current = cache.get(safeKey);
                // An existing entry is kept and the writer is never called.
                if (current == null) {
                    Editor editor = cache.edit(safeKey);
                    if (editor != null) {
                        boolean committed = false;
                        try {
                            File file = editor.getFile(0);
                            // The entry is committed only if the writer reports success. On false
                            // or an exception, the finally block aborts the edit.
                            if (writer.write(file)) {
                                editor.commit();
                                committed = true;
                            }
                        } finally {
                            // 未成功提交的编辑需要放弃
                            if (!committed) {
                                try {
                                    editor.abort();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    } else {
                        // A null editor means another edit of this key is already open; this
                        // exception is not an IOException, so it escapes after the finally block
                        // releases the key.
                        throw new IllegalStateException("Had two simultaneous puts for: ".concat(safeKey));
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e);
                }
            }
        } finally {
            writeLocker.releaseEntry(safeKey);
        }
    }

    /**
     * Synchronized so that concurrent first calls open the directory once; app version 1 and one
     * value per entry are passed to open.
     */
    public final synchronized DiskLruCache openDiskCache() throws IOException {
        if (this.diskCache == null) {
            this.diskCache = DiskLruCache.open(this.directory, 1, 1, this.maxSize);
        }
        return this.diskCache;
    }

    @Override // com.bumptech.glide.load.engine.cache.DiskCache
    public void delete(Key key) {
        String safeKey = this.safeKeyGenerator.getSafeKey(key);
        try {
            openDiskCache().remove(safeKey);
        } catch (IOException e) {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                Log.w("DiskLruCacheWrapper", "Unable to delete from disk cache", e);
            }
        }
    }

    @Override
    public synchronized void clear() {
        try {
            openDiskCache().delete();
        } catch (IOException e) {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                Log.w("DiskLruCacheWrapper", "Unable to clear disk cache", e);
            }
        } finally {
            // Reset even when delete fails, so the next openDiskCache call opens a fresh cache.
            this.diskCache = null;
        }
    }
}
