package app.image.cache;

import pools.PoolState;
import pools.Poolable;

import java.security.MessageDigest;

/**
 * Pooled holder for one MessageDigest, so digests are reused instead of being created for each
 * key.
 */
public final class DigestHasher implements Poolable {
    public final PoolState poolState = new PoolState();
    public final MessageDigest messageDigest;

    public DigestHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final PoolState getPoolState() {
        return poolState;
    }
}
