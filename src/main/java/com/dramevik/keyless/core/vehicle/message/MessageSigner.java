package com.dramevik.keyless.core.vehicle.message;

import com.dramevik.keyless.core.crypto.key.Key;

/**
 * Interface for vehicle messages that can be signed by some key.
 *
 * @param <T> message type to be signed
 */
public interface MessageSigner<T extends VehicleMessage> {
  /**
   * Signs message with given key.
   *
   * @param key given key
   * @param input message to sign
   *
   * @return signed message
   */
  T sign(Key key, byte[] input);
}
