/*
 * Carries what activateDevice sends: a fingerprint derived at construction from the public key,
 * plus the encrypted key and signature that the caller sets afterwards.
 */
package activation;

import bytes.ByteSequence;
import bytes.ByteString;

import app.util2.Base64Util;

public final class Credentials {
  public ByteSequence encryptedKey;
  
  public ByteSequence signature;
  
  public String fingerprint;
  
  public Credentials(ByteSequence publicKey) {
    // The fingerprint is the Base64 of the hex text of the first 16 bytes of a clone of the key.
    this.fingerprint = Base64Util.encodeBase64(((ByteString) ((ByteString) publicKey).clone()).slice(0, 16).toHexString());
  }
}
