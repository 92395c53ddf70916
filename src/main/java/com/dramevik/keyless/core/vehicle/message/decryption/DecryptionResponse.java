/*
 * Writes and reads the vehicle's response to a decryption request as a nested TLV. The immutable
 * DecryptionResponse uses RESPONSE_TO_DECRYPTION as its outer tag and puts the version, service
 * key id, expiry and ATC inside its value. The nested parser accepts data whose first byte is that
 * tag and reads the inner entries into a DecryptionResponse2 builder. It overrides versionData
 * because its input is a bare TLV, not an APDU.
 */
package com.dramevik.keyless.core.vehicle.message.decryption;

import static app.bytes.ByteUtils.bslice;

import com.dramevik.keyless.core.data.tlv.Tag;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.VehicleMessage;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import org.immutables.value.Value;

/**
 * Decryption Response.
 */
@Value.Immutable
public abstract class DecryptionResponse implements HasVersion, VehicleMessage, Tlv {
  public abstract byte[] atc();

  public abstract byte[] exp();

  @Override
  public Tag getTag() {
    return VehicleTlvTags.RESPONSE_TO_DECRYPTION;
  }

  @Override
  public byte[] getValue() {
    return Tlv.builder()
        .add(VehicleTlvTags.DATA_PROTOCOL_VERSION, version())
        .add(VehicleTlvTags.DATA_SERVICE_KEY_ID, serviceKeyId())
        .add(VehicleTlvTags.DATA_EXP, exp())
        .add(VehicleTlvTags.DATA_ATC, atc())
      .asByteArray();
  }

  public abstract int serviceKeyId();

  @Override
  public byte[] toByteArray() {
    return Tlv.super.toByteArray();
  }

  /**
   * Current message version.
   *
   * @return version number
   */
  @Override
  public byte version() {
    return 1;
  }

  abstract static class DecryptionResponseParser implements VersionedParser.DefaultVersionedParser<DecryptionResponse2> {
    @Override
    public DecryptionResponse2 parse(byte[] message) {
      DecryptionResponse2.DecryptionResponseBuilder builder = DecryptionResponse2.builder();
      // The outer parser handles only RESPONSE_TO_DECRYPTION, and its value is parsed a second
      // time for the inner fields. Unlike the request parsers, no flag is kept here for unknown
      // tags.
      Tlv.parser(VehicleTlvTags.resolver())
          .when(VehicleTlvTags.RESPONSE_TO_DECRYPTION, parent -> Tlv.parser(VehicleTlvTags.resolver())
              .when(VehicleTlvTags.DATA_ATC, tlv -> builder.atc(tlv.getValue()))
              .when(VehicleTlvTags.DATA_EXP, tlv -> builder.exp(tlv.getValue()))
              .when(VehicleTlvTags.DATA_SERVICE_KEY_ID, tlv -> builder.serviceKeyId(tlv.getObjectValue()))
              .parse(parent.getValue()))
        .parse(message);
      // Build errors are not caught here, so a response with missing fields throws instead of
      // returning null.
      return builder.build();
    }

    @Override
    public boolean isSupportedData(byte[] message) {
      // Compares only the first byte; an empty array fails with ArrayIndexOutOfBoundsException.
      return message[0] == VehicleTlvTags.RESPONSE_TO_DECRYPTION.toByte();
    }

    @Override
    public byte[] versionData(byte[] message) {
      // Slices from offset 2, past the outer tag byte and the single byte after it that is taken
      // as the length. The inner entries can then be scanned for the version tag.
      return bslice(message, 2, message.length - 2);
    }
  }
}
