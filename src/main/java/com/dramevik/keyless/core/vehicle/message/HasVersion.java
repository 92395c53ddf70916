package com.dramevik.keyless.core.vehicle.message;

/**
 * Common interface for versioned messages.
 */
public interface HasVersion {
  /**
   * Version number related to protocol/schema/OTA service version used.
   *
   * @return byte with version number
   */
  byte version();
}
