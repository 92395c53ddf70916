package com.dramevik.keyless.core.vehicle.message;

import app.apdu.Apdu;
import com.dramevik.keyless.core.data.serialization.Serialization;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;
import holder.ValueHolder;

/**
 * VersionedParser is able to parse message structure with any version readability.
 *
 * @param <T> message type
 */
public interface VersionedParser<T> extends Serialization.ByteArrayDeserializer<T> {

  /**
   * Parser for messages of protocol version 1.
   */
  interface DefaultVersionedParser<T> extends VersionedParser<T> {
    /**
     * Redeclared from VersionedParser without change.
     */
    boolean isSupportedData(byte[] message);

    T parse(byte[] message);

    @Override
    default int version() {
      // Parsers of this kind accept only messages whose protocol version tag equals 1.
      return 1;
    }
  }

  /**
   * Common implementation of deserialization for all versions.
   *
   * @param message data
   *
   * @return object if message is readable to type or null in other case.
   */
  @Override
  default T fromByteArrayIfSupported(byte[] message) {
    // The pattern check runs first, so versionData is only called on bytes of the expected shape.
    // If either check fails, null is returned rather than an exception.
    if (isSupportedData(message) && isVersionSupported(versionData(message))) {
      return parse(message);
    }
    return null;
  }

  /**
   * Function check if message match pattern.
   *
   * @param message arbitrary data
   * @return true if object can be construct from message.
   */
  boolean isSupportedData(byte[] message);

  /**
   * Convert message byte[] into desired object of version.
   *
   * @param message data byte[] with supported pattern.
   *
   * @return object constructed from data byte[].
   */
  T parse(byte[] message);

  /**
   * Supported version for parser.
   *
   * @return version number
   */
  int version();

  /**
   * Common way to retrieve version data from payload.
   *
   * @param message data byte[] with supported pattern.
   *
   * @return version data
   */
  default byte[] versionData(byte[] message) {
    // Assumes the message is an APDU and reads its payload while ignoring the length byte. Parsers
    // with other framing override this, as DecryptionResponseParser does.
    return Apdu.parseIgnoringLength(message).payload();
  }

  /**
   * Default check if the version is supported that should fit most of message.
   *
   * @param data data payload with version tag
   *
   * @return true if version is supported
   */
  default boolean isVersionSupported(byte[] data) {
    // A holder is used because the lambda cannot assign a local variable.
    ValueHolder<Integer> version = new ValueHolder<>();
    VehicleTlvTags.parser()
        .when(VehicleTlvTags.DATA_PROTOCOL_VERSION, tlv -> version.setValue(tlv.getObjectValue()))
        .parse(data);
    // A payload without a version tag is rejected, just like one carrying a different version.
    return version.isSet() && version.getValue() == version();
  }
}
