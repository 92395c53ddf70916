/*
 * Saves a push token only when it differs from the one last stored, judged by comparing SHA-256
 * hashes, and on a change resets the saved push state. The token, its hash and the state all live
 * in the same key-value storage, which the PushStateStore built in the constructor shares.
 */
package app.push;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import storage.KeyValueStorage;

public final class PushTokenStorage {

  public static final Charset charset = StandardCharsets.UTF_8;
  public final KeyValueStorage storage;
  public final PushStateStore stateStore;

  public PushTokenStorage(final KeyValueStorage storage) {
    this.storage = storage;
    this.stateStore = new PushStateStore(storage);
  }

  public final void storeToken(final String token) {

    // hash new token
    final String hashedToken;
    try {
      // The digest bytes are turned into a String through UTF-8 so the hash can be stored as text.
      hashedToken = new String(
          MessageDigest.getInstance("SHA-256").digest(token.getBytes(charset)), charset);
    } catch (NoSuchAlgorithmException e) {
      // SHA-256 is an algorithm every Java platform must provide, so this only rethrows the
      // checked exception unchecked.
      throw new RuntimeException(e);
    }

    // compare with already stored hash
    boolean isEqual = false;
    // Null when no token was stored before; isEqual then stays false and the new token is written.
    final String storedHashedToken = storage.get("HASHED_PUSH_TOKEN", null);
    if (storedHashedToken != null)
      try {
        // The new token is hashed again the same way and its bytes are compared with the stored
        // hash's bytes through MessageDigest.isEqual.
        isEqual = MessageDigest.isEqual(new String(
            MessageDigest.getInstance("SHA-256").digest(token.getBytes(charset)), charset).getBytes(charset),
            storedHashedToken.getBytes(charset));
      } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException(e);
      }

    // update storage
    if (!isEqual) {
      // Token has been updated
      storage.put("PUSH_TOKEN", token);
      storage.put("HASHED_PUSH_TOKEN", hashedToken);
      // Resets the push state only on a change; storing the same token again leaves the state
      // untouched.
      stateStore.storage.put("PUSH_STATE", null);
    }
  }
}
