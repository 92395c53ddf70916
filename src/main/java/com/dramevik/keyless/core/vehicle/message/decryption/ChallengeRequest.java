/*
 * Builds and reads the challenge-based decryption APDU request. The immutable ChallengeRequest
 * writes the protocol version, device challenge, subject id and minimum expiry as TLV entries into
 * an APDU payload with INS 0xB1 and an Le of 0x10. The nested parser picks out such APDUs by their
 * header bytes and fills a DecryptionRequest2 builder from the TLV entries. It returns null when
 * the payload holds an unknown tag or the builder rejects the values. VersionedParser calls parse
 * only after both isSupportedData and the version check have passed.
 */
package com.dramevik.keyless.core.vehicle.message.decryption;

import app.apdu.Apdu;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.TlvMessage;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.StructureValidator;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;
import holder.ValueHolder;

import java.util.Date;

import org.immutables.value.Value;

/**
 * Challenge-based Decryption APDU Request.
 */
@Value.Immutable
public abstract class ChallengeRequest implements HasVersion, TlvMessage, Apdu {
  public abstract byte[] deviceChallenge();

  public abstract Date expMin();

  @Override
  public byte ins() {
    return (byte) 0xB1;
  }

  @Override
  public Byte le() {
    return (byte) 0x10;
  }

  @Override
  public byte[] payload() {
    return Tlv.builder()
        .add(VehicleTlvTags.DATA_PROTOCOL_VERSION, version())
        .add(VehicleTlvTags.DATA_DEVICE_CHALLENGE, deviceChallenge())
        .add(VehicleTlvTags.DATA_SUBJECT_ID, subjectId())
        .add(VehicleTlvTags.DATA_EXP_MIN, expMin())
        .asByteArray();
  }

  public abstract byte[] subjectId();

  @Override
  public byte[] toByteArray() {
    return Apdu.super.toByteArray();
  }

  /**
   * Verifies the device challenge.
   */
  @Value.Check
  public void validate() {
    // Runs as the Immutables check hook, so building an instance whose device challenge the
    // validator rejects fails at build time.
    StructureValidator.checkDeviceChallenge14(deviceChallenge());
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

  /**
   * Parser for challenge-based decryption APDU requests.
   */
  abstract static class ChallengeRequestParser implements VersionedParser.DefaultVersionedParser<DecryptionRequest2> {
    @Override
    public DecryptionRequest2 parse(byte[] message) {

      Apdu apdu = Apdu.parse(message, true);
      DecryptionRequest2.DecryptionRequestBuilder builder = DecryptionRequest2.builder();

      // Each known tag maps to a builder setter. The version tag gets an empty handler so it is
      // not counted as unknown, because the version was already checked before parse runs.
      var parser = Tlv.parser(VehicleTlvTags.resolver()).when(VehicleTlvTags.DATA_SUBJECT_ID, tlv -> builder.subjectId(tlv.getValue()))
          .when(VehicleTlvTags.DATA_EXP_MIN, tlv -> builder.expMin(tlv.getObjectValue()))
          .when(VehicleTlvTags.DATA_DEVICE_CHALLENGE, tlv -> builder.deviceChallenge(tlv.getValue()))
          .when(VehicleTlvTags.DATA_PROTOCOL_VERSION, tlv -> { /* not needed */ });

      // Flag set by any tag outside the four handled ones; one such tag is enough to reject the
      // whole message.
      final var bool = new ValueHolder<>(Boolean.FALSE);
      parser.unknownTagConsumer(tlv -> bool.setValue(Boolean.TRUE));
      parser.parse(apdu.payload());

      if (bool.getValue()) {
        return null;
      }
      // Missing required fields or values rejected by the builder surface as these exceptions.
      // They become null, so the caller sees the message as not this type rather than as an error.
      try {
        return builder.build();
      } catch (IllegalStateException | IllegalArgumentException e) {
        return null;
      }
    }

    private boolean isProcessable(byte[] message) {
      // Reads the header bytes INS, P1 and P2. A P1 of 0x00 is what separates this request from
      // DecryptionRequest, which uses the same INS 0xB1 with P1 0x01.
      return message[1] == (byte) 0xB1
          && message[2] == 0x00
          && message[3] == 0x00;
    }

    @Override
    public boolean isSupportedData(byte[] message) {
      // The length test runs first, so isProcessable never reads indexes 1 to 3 of an array that
      // is too short.
      return message.length >= 5 && isProcessable(message);
    }
  }
}
