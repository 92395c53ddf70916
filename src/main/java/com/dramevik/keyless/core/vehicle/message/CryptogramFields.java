package com.dramevik.keyless.core.vehicle.message;

import static app.bytes.ByteUtils.barr;

import org.immutables.value.Value;

/**
 * Common definition of cryptogram fields, empty by default.
 */
public interface CryptogramFields {
  /**
   * Immutables uses these defaults when the builder leaves the field unset, so each field reads as
   * an empty array.
   */
  @Value.Default
  default byte[] atc() {
    return barr();
  }

  @Value.Default
  default byte[] exp() {
    return barr();
  }

  @Value.Default
  default byte[] mac() {
    return barr();
  }
}
