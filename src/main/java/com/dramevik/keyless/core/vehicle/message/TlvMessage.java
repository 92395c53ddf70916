package com.dramevik.keyless.core.vehicle.message;

import com.dramevik.keyless.core.data.serialization.Deserializer;
import com.dramevik.keyless.core.vehicle.message.decryption.DecryptionRequest2;
import com.dramevik.keyless.core.vehicle.message.decryption.EncryptedMessage;
import com.dramevik.keyless.core.vehicle.message.general.GeneralStatusMessage;
import com.dramevik.keyless.core.vehicle.message.gettime.GetTimeRequest;
import com.dramevik.keyless.core.vehicle.message.handshake.HandshakeRequestV1;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.VehiclePackageConfirmationV1;

/**
 * Common interface for request messages.
 */
public interface TlvMessage {
  /**
   * Generates byte[] array from message implementation.
   *
   * @return byte[] array representation
   */
  byte[] toByteArray();

  /**
   * Builds TLV Message object from given byte[] array.
   *
   * @param message byte[] array
   *
   * @return TlvMessage
   */
  static TlvMessage fromByteArray(final byte[] message) {
    // Delegates to a single deserializer built once when the nested factory class is initialised.
    return TlvMessageFactory.fromByteArray(message);
  }

  /**
   * Tag Length Value message parser.
   */
  class TlvMessageFactory {
    /**
     * Request types that TlvMessage.fromByteArray can produce. GeneralStatusMessage also appears
     * in the VehicleMessage factory, so the same bytes can be read by either factory.
     */
    private static final Deserializer<TlvMessage> deserializer = Deserializer.<TlvMessage>builder()
        .addTypes(HandshakeRequestV1.class)
        .addTypes(VehiclePackageConfirmationV1.class)
        .addTypes(DecryptionRequest2.class)
        .addTypes(EncryptedMessage.class)
        .addTypes(GeneralStatusMessage.class)
        .addTypes(GetTimeRequest.class)
        .build();

    private TlvMessageFactory() {
    }

    /**
     * Package-private; callers outside this package use TlvMessage.fromByteArray.
     */
    static TlvMessage fromByteArray(final byte[] message) {
      return deserializer.fromByteArray(message);
    }
  }
}
