/*
 * Builds and reads the MAC-protected decryption APDU request. The immutable DecryptionRequest puts
 * the protocol version, subject id, ATC, encrypted payload and MAC into the TLV payload of an APDU
 * with INS 0xB1 and P1 0x01. The nested parser accepts APDUs with that header and fills an
 * EncryptedMessage builder from the TLV entries. It returns null on any unknown tag or when the
 * builder rejects the values. withData is the encrypting path: it runs the crypto engine over the
 * data and stores the ATC, ciphertext and MAC on the builder.
 */
package com.dramevik.keyless.core.vehicle.message.decryption;

import static app.bytes.ByteUtils.bconcat;

import app.apdu.Apdu;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.TlvMessage;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;
import holder.ValueHolder;
import crypto.CryptoEngine;
import crypto.EncryptedResult;

import org.immutables.value.Value;

/**
 * Decryption APDU Request.
 */
@Value.Immutable
public abstract class DecryptionRequest implements HasVersion, TlvMessage, Apdu {
  public abstract byte[] atc();

  public abstract byte[] data();

  @Override
  public byte ins() {
    return (byte) 0xB1;
  }

  public abstract byte[] mac();

  @Override
  public byte p1() {
    // A P1 of 0x01 separates this request from ChallengeRequest, which shares INS 0xB1 but uses P1
    // 0x00.
    return (byte) 0x01;
  }

  @Override
  public byte[] payload() {
    // Entries are written in the order version, subject id, ATC, payload, MAC; the parser below
    // maps them back by tag.
    return Tlv.builder()
        .add(VehicleTlvTags.DATA_PROTOCOL_VERSION, version())
        .add(VehicleTlvTags.DATA_SUBJECT_ID, subjectId())
        .add(VehicleTlvTags.DATA_ATC, atc())
        .add(VehicleTlvTags.DATA_PAYLOAD, data())
        .add(VehicleTlvTags.DATA_MAC, mac())
      .asByteArray();
  }

  public abstract byte[] subjectId();

  @Override
  public byte[] toByteArray() {
    return Apdu.super.toByteArray();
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

  abstract static class DecryptionRequestParser implements VersionedParser.DefaultVersionedParser<EncryptedMessage> {

    @Override
    public EncryptedMessage parse(byte[] message) {
      // Uses the one-argument Apdu.parse, while the challenge parser passes true as a second
      // argument.
      Apdu apdu = Apdu.parse(message);
      EncryptedMessage.EncryptedMessageBuilder builder = EncryptedMessage.builder();

      var parser = Tlv.parser(VehicleTlvTags.resolver()).when(VehicleTlvTags.DATA_SUBJECT_ID, tlv -> builder.subjectId(tlv.getValue()))
          .when(VehicleTlvTags.DATA_ATC, tlv -> builder.atc(tlv.getValue()))
          .when(VehicleTlvTags.DATA_PAYLOAD, tlv -> builder.data(tlv.getValue()))
          .when(VehicleTlvTags.DATA_MAC, tlv -> builder.mac(tlv.getValue()))
          .when(VehicleTlvTags.DATA_PROTOCOL_VERSION, tlv -> { /* not needed */ });

      // Set by any tag other than the five handled above; a single unknown tag makes parse return
      // null.
      final var bool = new ValueHolder<>(Boolean.FALSE);
      parser.unknownTagConsumer(tlv -> bool.setValue(Boolean.TRUE));
      parser.parse(apdu.payload());

      if (bool.getValue()) {
        return null;
      }
      // Missing fields or rejected values raised by build are turned into null, so this parser
      // simply declines the message.
      try {
        return builder.build();
      } catch (IllegalStateException | IllegalArgumentException e) {
        return null;
      }
    }

    private boolean isProcessable(byte[] message) {
      // Checks INS 0xB1, P1 0x01 and P2 0x00 at indexes 1 to 3; the challenge request differs only
      // in P1.
      return message[1] == (byte) 0xB1
          && message[2] == 0x01
          && message[3] == 0x00;
    }

    /**
     * Abstract setters that withData calls; the concrete subclass supplies them.
     */
    public abstract DecryptionRequestParser atc(byte[] atc);

    public abstract DecryptionRequestParser data(byte[] data);

    @Override
    public boolean isSupportedData(byte[] message) {
      // The length test runs first, so isProcessable never indexes past a short array.
      return message.length >= 5 && isProcessable(message);
    }

    public abstract DecryptionRequestParser mac(byte[] data);

    public EncryptedMessage.EncryptedMessageBuilder withData(byte[] headerData,
                                  byte[] atc,
                                  byte[] serviceDataPrefix,
                                  byte[] data,
                                  CryptoEngine cryptoEngine) {
      // The ATC stored on the builder is the same value given to the engine, so the message
      // carries the counter that the encryption used.
      atc(atc);

      // The plaintext given to the engine is the data with 0xB1 0x01 in front, the same INS and P1
      // that this request carries. For example, data {0x05} reaches the engine as {0xB1, 0x01,
      // 0x05}.
      EncryptedResult encryptedResult = cryptoEngine.encrypt(
          headerData,
          atc,
          serviceDataPrefix,
          bconcat((byte) 0xB1, (byte) 0x01, data)
      );

      data(encryptedResult.getEncryptedData());
      mac(encryptedResult.getMac());
      // Requires the concrete subclass to also be an EncryptedMessageBuilder; any other subclass
      // fails this cast with ClassCastException.
      return (EncryptedMessage.EncryptedMessageBuilder) this;
    }
  }
}
