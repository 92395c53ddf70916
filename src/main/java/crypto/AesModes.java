/*
 * Hands out a SymmetricCipher for a key through its two AES factory methods.
 */
package crypto;

import com.dramevik.keyless.core.crypto.key.Key;

public interface AesModes {

    SymmetricCipher cbc(Key key);

    SymmetricCipher cbcPkcs7(Key key);
}
