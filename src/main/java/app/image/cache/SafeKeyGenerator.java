package app.image.cache;

import dialogs.PermissionDialogs;
import load.Key;
import pools.ObjectPool;
import pools.PoolFactory;
import util.HexUtil;
import util.LruCache;

/**
 * 安全键生成器类，用于生成安全键的安全值
 */
public final class SafeKeyGenerator {
    // 缓存最近使用的键到安全键的映射
    public final LruCache keyCache = new LruCache(1000L);
    // 用于从对象池中获取DigestHasher对象的池
    public final ObjectPool digestPool = PoolFactory.create(10, new PermissionDialogs(8));

    // 获取给定键的安全键
    public final String getSafeKey(Key key) {
        String safeKey;
        // keyCache is guarded by its own monitor. The digest is computed outside it, so two
        // threads may hash the same key and store the same value.
        synchronized (keyCache) {
            // 尝试从缓存中获取安全键
            safeKey = (String) keyCache.get(key);
        }
        if (safeKey == null) {
            DigestHasher digestHasher = (DigestHasher) digestPool.acquire();
            try {
                // 用键的内容更新摘要
                key.updateDigest(digestHasher.messageDigest);
                // 生成安全键
                byte[] digest = digestHasher.messageDigest.digest();
                char[] hashChars = HexUtil.HASH_CHARS;
                // HASH_CHARS is a shared buffer, so filling it and copying it into the String
                // happen under one lock. Its length must be twice the digest length, e.g. 64 chars
                // for a 32-byte digest; byte 171 becomes HEX_DIGITS[10] and HEX_DIGITS[11].
                synchronized (hashChars) {
                    for (int i = 0; i < digest.length; i++) {
                        int value = digest[i] & 255;
                        int index = i * 2;
                        char[] hexDigits = HexUtil.HEX_DIGITS;
                        hashChars[index] = hexDigits[value >>> 4];
                        hashChars[index + 1] = hexDigits[value & 15];
                    }
                    safeKey = new String(hashChars);
                }
            } finally {
                // digest() also resets the MessageDigest, and the hasher returns to the pool even
                // if updateDigest throws.
                digestPool.release(digestHasher);
            }
        }
        // This also runs on a cache hit, storing the same value again.
        synchronized (keyCache) {
            // 将安全键存入缓存
            keyCache.put(key, safeKey);
        }
        // 返回安全键
        return safeKey;
    }
}
