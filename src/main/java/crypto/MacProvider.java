/*
 * Builds a keyed SHA-256 Hasher for a given key.
 */
package crypto;

import com.dramevik.keyless.core.crypto.key.Key;

public interface MacProvider {
    Hasher sha256(Key key);
}
