package com.dramevik.keyless.core.vehicle.message;

import keys.VehicleKeyProvider;

/**
 * Common interface for messages that contain MAC cryptogram next to the message payload.
 */
public interface MacVerifiableMessage extends TlvMessage {
  /**
   * Redeclared unchanged from TlvMessage; implementations must still supply the full serialized
   * form.
   */
  @Override
  byte[] toByteArray();

  /**
   * Defines verification schema of MAC cryptogram contained in Message.
   *
   * @param key key used to calculate MAC
   * @return true if MAC is verified
   */
  boolean verifyMac(VehicleKeyProvider key);
}
