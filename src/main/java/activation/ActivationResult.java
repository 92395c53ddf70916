/*
 * Immutable holder for what a successful activation reply yields: a session id string plus the
 * certificate, public key and signature bytes. ResponseParser leaves any of the three byte fields
 * null when its tag was absent.
 */
package activation;

import bytes.ByteSequence;

public final class ActivationResult {
  public final ByteSequence certificate;
  
  public final ByteSequence signature;
  
  public final String sessionId;
  
  public final ByteSequence publicKey;
  
  public ActivationResult(String sessionId, ByteSequence certificate, ByteSequence publicKey, ByteSequence signature) {
    this.sessionId = sessionId;
    this.certificate = certificate;
    this.publicKey = publicKey;
    this.signature = signature;
  }
}
