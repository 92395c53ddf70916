/*
 * Defines the common shape of vehicle response messages: each can turn itself into bytes, and the
 * static fromByteArray hands raw bytes to a nested factory that holds one shared Deserializer.
 * That deserializer is built once, when the factory class is first used, from a fixed list of
 * registered response types such as handshake responses, data packages, signing, decryption,
 * status and time responses. A new response type can only come out of fromByteArray after it has
 * been added to that list.
 */
package com.dramevik.keyless.core.vehicle.message;

import com.dramevik.keyless.core.data.serialization.Deserializer;
import com.dramevik.keyless.core.vehicle.message.decryption.DecryptionResponse2;
import com.dramevik.keyless.core.vehicle.message.general.GeneralStatusMessage;
import com.dramevik.keyless.core.vehicle.message.gettime.GetTimeResponseV1;
import com.dramevik.keyless.core.vehicle.message.handshake.HandshakeResponseV1;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.MvkRecoveryDataPackageV1;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.DeactivationAndNewLukDataPackageV1;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.DeactivationDataPackageV1;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.LukDataPackageV1;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.LukDeactivationAndNewLukDataPackageV1;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.LukDeactivationDataPackageV1;
import com.dramevik.keyless.core.vehicle.message.signdata.SignDataResponseV1;

/**
 * Common interface for response messages.
 */
public interface VehicleMessage {
  /**
   * Generates byte[] array from message implementation.
   *
   * @return byte[] array representation
   */
  byte[] toByteArray();

  /**
   * Builds Vehicle Message object from given byte[] array.
   *
   * @param message byte[] array
   *
   * @return VehicleMessage
   */
  static VehicleMessage fromByteArray(final byte[] message) {
    // Delegates to the nested class, so the registered-type list is only built when a message is
    // first parsed.
    return VehicleMessageFactory.fromByteArray(message);
  }

  /**
   * Tag Length Value message parser.
   */
  class VehicleMessageFactory {
    /**
     * Static and final, so every caller shares one Deserializer; a type missing from this list can
     * never be returned by VehicleMessage.fromByteArray.
     */
    private static final Deserializer<VehicleMessage> deserializer =
        Deserializer.<VehicleMessage>builder()
          .addTypes(HandshakeResponseV1.class)
          .addTypes(LukDataPackageV1.class)
          .addTypes(LukDeactivationDataPackageV1.class)
          .addTypes(LukDeactivationAndNewLukDataPackageV1.class)
          .addTypes(DeactivationAndNewLukDataPackageV1.class)
          .addTypes(DeactivationDataPackageV1.class)
          .addTypes(SignDataResponseV1.class)
          .addTypes(DecryptionResponse2.class)
          .addTypes(GeneralStatusMessage.class)
          .addTypes(GetTimeResponseV1.class)
          .addTypes(MvkRecoveryDataPackageV1.class)
      .build();

    /**
     * Private so the factory is never instantiated; it only offers static access to the shared
     * deserializer.
     */
    private VehicleMessageFactory() {
    }

    /**
     * Package-private, so code outside this package reaches it only through
     * VehicleMessage.fromByteArray.
     */
    static VehicleMessage fromByteArray(final byte[] message) {
      return deserializer.fromByteArray(message);
    }
  }
}
