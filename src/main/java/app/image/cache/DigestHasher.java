/*
 * Wraps one MessageDigest as an object that Glide's FactoryPools can pool, exposing the
 * StateVerifier the pool uses to track its recycled state.
 */
package app.image.cache;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class DigestHasher implements Poolable {
    public final StateVerifier poolState = StateVerifier.newInstance();
    public final MessageDigest messageDigest;

    public DigestHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return poolState;
    }
}
