/*
 * One entry point for cipher, MAC and hash builders, random bytes and keys; CryptoProviders picks
 * the implementation.
 */
package crypto;

import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.crypto.key.KeyFactory;

public interface CryptoProvider {
    AesModes aes();
    MacProvider hmac();
    RandomSource random();
    Hasher aesCmac(Key key);
    KeyFactory keyFactory();
}
