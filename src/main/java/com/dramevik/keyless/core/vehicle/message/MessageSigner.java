package com.dramevik.keyless.core.vehicle.message;

import keys.VehicleKeyProvider;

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
  T sign(VehicleKeyProvider key, byte[] input);
}
