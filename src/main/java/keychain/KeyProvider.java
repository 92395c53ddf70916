/*
 * Supplies raw key and IV bytes, and either call may fail with KeyChainException.
 */
package keychain;

import com.facebook.crypto.exception.KeyChainException;

public interface KeyProvider {

  byte[] getKeyBytes() throws KeyChainException;

  byte[] getIvBytes() throws KeyChainException;
}
