/*
 * Builds, signs, verifies and parses the response to a sign-data request, encoded as a TLV under
 * RESPONSE_TO_SIGN_DATA with the protocol version, key id, MAC, exp, atc, device challenge and
 * payload nested inside. Signing has two stages. A MacCalculator MACs the tag byte, version byte
 * and key id to produce a temporary key, and that key then keys an AES-CMAC over the payload TLV.
 * verifyMac rebuilds the same first-stage input and lets a MacVerifier run the second stage
 * through a callback. Parser reads the outer TLV and then the inner fields into the generated
 * builder.
 */
package com.dramevik.keyless.core.vehicle.message.signdata;

import static app.bytes.ByteUtils.barr;
import static app.bytes.ByteUtils.bslice;
import static app.bytes.ByteUtils.concat;
import static com.dramevik.keyless.core.crypto.key.Key.plaintextKey;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_ATC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DEVICE_CHALLENGE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_EXP;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_MAC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PAYLOAD;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PROTOCOL_VERSION;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SERVICE_KEY_ID;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.RESPONSE_TO_SIGN_DATA;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.resolver;
import static crypto.CryptoProviders.cryptoProvider;

import com.dramevik.keyless.core.data.tlv.Tag;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.CryptogramFields;
import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.VehicleMessage;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;

import crypto.MacCalculator;
import crypto.MacResult;
import crypto.MacVerifier;

import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class SignDataResponse implements CryptogramFields, VehicleMessage, HasVersion, Tlv {

  /**
   * Empty unless it is set. sign overwrites it with the key id it was given.
   */
  @Value.Default
  byte[] deviceChallenge() {
    return barr();
  }

  abstract byte[] payload();

  public abstract SignDataResponseV1 withMac(byte[] mac);

  @Override
  public byte version() {
    return 1;
  }

  @Override
  public Tag getTag() {
    return RESPONSE_TO_SIGN_DATA;
  }

  @Override
  public byte[] getValue() {
    // Fields are written in a fixed order with the version first. Parser picks fields by tag, so
    // it does not depend on this order.
    return Tlv.builder()
        .add(DATA_PROTOCOL_VERSION, version())
        .add(DATA_SERVICE_KEY_ID, serviceKeyId())
        .add(DATA_MAC, mac())
        .add(DATA_EXP, exp())
        .add(DATA_ATC, atc())
        .add(DATA_DEVICE_CHALLENGE, deviceChallenge())
        .add(DATA_PAYLOAD, payload())
        .asByteArray();
  }

  @Override
  public byte[] toByteArray() {
    // The Tlv.super form picks the Tlv interface's default encoding, which wraps getValue() under
    // getTag().
    return Tlv.super.toByteArray();
  }

  public abstract int serviceKeyId();

  private byte[] buildDataForMac() {
    return Tlv.builder().add(DATA_PAYLOAD, payload()).asByteArray();
  }

  private byte[] buildDataForTmpMacKey(final byte[] keyId) {
    // The first-stage input is the outer tag byte, the version byte (always 1) and then the key
    // id. A 2-byte key id gives a 4-byte input.
    return concat(new byte[] {getTag().toByte(), version()}, keyId);
  }

  private byte[] calculateMacFromTmpMacKey(final byte[] tmpMacKey) {
    // Only the DATA_PAYLOAD TLV is covered by this MAC. The key id, exp, atc and challenge enter
    // only through the temporary key.
    return cryptoProvider()
        .aesCmac(plaintextKey(tmpMacKey))
        .hash(buildDataForMac())
        .end();
  }

  private MacResult calculateTmpMacKey(
      final MacCalculator calculator, final byte[] keyId, final Date cardRtc) {
    return calculator.calculateMac(buildDataForTmpMacKey(keyId), cardRtc);
  }

  public SignDataResponseV1 sign(
      final MacCalculator calculator, final byte[] keyId, final Date cardRtc) {
    // The MAC result supplies the temporary key and also the atc and exp stored below. The key id
    // is kept as the device challenge, which is the value a verifier has to pass back as key.
    final MacResult result = calculateTmpMacKey(calculator, keyId, cardRtc);

    return withMac(calculateMacFromTmpMacKey(result.mac()))
        .withAtc(result.atc())
        .withExp(result.exp())
        .withDeviceChallenge(keyId);
  }

  public boolean verifyMac(final MacVerifier verifier, final byte[] key) {
    // The key argument must be the key id used in sign, because it rebuilds the first-stage input.
    // calculateMacFromTmpMacKey is the callback that turns a temporary key into the payload MAC.
    return verifier.verifyMac(
        mac(), buildDataForTmpMacKey(key), atc(), exp(), this::calculateMacFromTmpMacKey);
  }

  abstract static class Parser implements VersionedParser.DefaultVersionedParser<SignDataResponseV1> {

    @Override
    public SignDataResponseV1 parse(final byte[] data) {
      final SignDataResponseV1.Builder message = SignDataResponseV1.builder();

      // Only the RESPONSE_TO_SIGN_DATA TLV is handled at the outer level, and its value is parsed
      // again for the inner fields. The version is not read back, since version() is fixed at 1.
      Tlv.parser(resolver())
          .when(
              RESPONSE_TO_SIGN_DATA,
              tlv ->
                  Tlv.parser(resolver())
                      .when(DATA_SERVICE_KEY_ID, t -> message.serviceKeyId(t.getObjectValue()))
                      .when(DATA_MAC, t -> message.mac(t.getValue()))
                      .when(DATA_EXP, t -> message.exp(t.getValue()))
                      .when(DATA_ATC, t -> message.atc(t.getValue()))
                      .when(DATA_DEVICE_CHALLENGE, t -> message.deviceChallenge(t.getValue()))
                      .when(DATA_PAYLOAD, t -> message.payload(t.getValue()))
                      .parse(tlv.getValue()))
          .parse(data);

      return message.build();
    }

    @Override
    public boolean isSupportedData(final byte[] data) {
      // Only the first byte is checked, so any data that starts with the tag is accepted, and an
      // empty array makes data[0] throw.
      return data[0] == RESPONSE_TO_SIGN_DATA.toByte();
    }

    @Override
    public byte[] versionData(final byte[] data) {
      // The slice starts at index 2, past the outer tag byte and the byte that follows it.
      return bslice(data, 2, data.length - 2);
    }
  }
}
