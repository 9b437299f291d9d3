// Stands in for Glide's DiskCacheWriteLocker.WriteLock (package-private in Glide): one key's write
// lock and the number of callers holding or waiting on it.
package app.image.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockEntry {
    public final Lock lock = new ReentrantLock();
    public int holdCount;
}
