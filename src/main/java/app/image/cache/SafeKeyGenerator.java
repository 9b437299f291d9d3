/*
 * Maps a Glide Key to the 64-character hex SHA-256 of its disk cache key bytes, memoizing results
 * in an LRU cache of 1000 keys and drawing digest hashers from a thread-safe pool of 10.
 */
package app.image.cache;

import androidx.core.util.Pools;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 安全键生成器类，用于生成安全键的安全值
 */
public final class SafeKeyGenerator {
    // 缓存最近使用的键到安全键的映射
    public final LruCache keyCache = new LruCache(1000L);
    // 用于从对象池中获取DigestHasher对象的池
    public final Pools.Pool digestPool = FactoryPools.threadSafe(10, () -> {
        try {
            // Each hasher owns its own MessageDigest because MessageDigest instances are not
            // thread-safe; a missing SHA-256 provider becomes an unchecked exception.
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    });

    // 获取给定键的安全键
    public final String getSafeKey(Key key) {
        String safeKey;
        synchronized (keyCache) {
            // 尝试从缓存中获取安全键
            safeKey = (String) keyCache.get(key);
        }
        if (safeKey == null) {
            DigestHasher digestHasher = (DigestHasher) digestPool.acquire();
            try {
                // 用键的内容更新摘要
                key.updateDiskCacheKey(digestHasher.messageDigest);
                // 生成安全键
                byte[] digest = digestHasher.messageDigest.digest();
                safeKey = Util.sha256BytesToHex(digest);
            } finally {
                // Released in finally so a key that throws while writing its bytes still returns
                // the hasher.
                digestPool.release(digestHasher);
            }
        }
        // Lookup and store lock separately, so two threads may hash the same key at once; both
        // produce the same string.
        synchronized (keyCache) {
            // 将安全键存入缓存
            keyCache.put(key, safeKey);
        }
        // 返回安全键
        return safeKey;
    }
}
