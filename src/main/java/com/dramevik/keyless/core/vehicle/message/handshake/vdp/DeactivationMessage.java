/*
 * Decodes and encodes a vehicle command with instruction byte 0xc3 that carries service key ids to
 * deactivate along with a new service key and its validity data. DataParser turns a raw command
 * APDU into a message by copying P1 and P2 and handing the TLV data to
 * DeactivationData.fromByteArray. DeactivationData is the payload, read from and written back to a
 * TLV byte array. The encoder writes tags in the order the decoder relies on: deactivation ids,
 * the date, then the new key's id.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import static com.dramevik.keyless.core.crypto.key.Key.plaintextKey;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_ADDITIONAL_KEY_INFO;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_COUNTER;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DATE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_EXPIRATION_DATE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PERMISSION;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SERVICE_KEY;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SERVICE_KEY_ID;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_START_DATE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.resolver;
import static crypto.CryptoProviders.cryptoProvider;

import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;

import apdu.CommandApdu;
import holder.ValueHolder;

import java.util.Date;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class DeactivationMessage extends BaseMessage2<LukDeactivationAndNewLukDataPackageV1Data> {

  @Override
  protected LukDeactivationAndNewLukDataPackageV1Data parseData(final byte[] data) {
    // Payload bytes go through DeactivationData.fromByteArray, so the order rule for service key
    // ids applies to every parsed message.
    return DeactivationData.fromByteArray(data);
  }

  @Override
  public byte ins() {
    // DataParser.isSupportedData compares data[1] with this same value, so the two must change
    // together.
    return (byte) 0xc3;
  }

  abstract static class DataParser
      extends BaseMessage2.Builder<
          LukDeactivationAndNewLukDataPackageV1.Builder, LukDeactivationAndNewLukDataPackageV1Data>
      implements VersionedParser.DefaultVersionedParser<LukDeactivationAndNewLukDataPackageV1> {

    @Override
    public LukDeactivationAndNewLukDataPackageV1 parse(final byte[] data) {
      final CommandApdu command = CommandApdu.parseIgnoringLength(data);
      final LukDeactivationAndNewLukDataPackageV1.Builder builder =
          LukDeactivationAndNewLukDataPackageV1.builder();
      // parseTlvData, inherited from BaseMessage2.Builder, fills the builder from the command's
      // data. P1 and P2 are then copied from the parsed APDU header before build().
      parseTlvData(command, builder);
      return builder.p1(command.p1()).p2(command.p2()).build();
    }

    @Override
    public boolean isSupportedData(final byte[] data) {
      // The instruction byte follows the class byte.
      return data.length >= 5 && data[1] == (byte) 0xc3;
    }
  }

  @Value.Immutable
  public interface DeactivationData extends ByteArrayData, ServiceKeyInfo {

    static LukDeactivationAndNewLukDataPackageV1Data fromByteArray(final byte[] data) {
      final LukDeactivationAndNewLukDataPackageV1Data.Builder payloadBuilder =
          LukDeactivationAndNewLukDataPackageV1Data.builder();

      // Service key ids read before the date are keys to deactivate, the one after it is the new key's id.
      final ValueHolder<Boolean> gotKeyInfo = new ValueHolder<>(false);

      // The tags' order decides where an id goes. Reading id 3, id 4, the date and then id 7 gives
      // deactivation ids [3, 4] and serviceKeyId 7. An id that comes before any date is never
      // taken as the new key's id.
      Tlv.parser(resolver())
          .when(
              DATA_SERVICE_KEY_ID,
              tlv -> {
                if (Boolean.TRUE.equals(gotKeyInfo.getValue())) {
                  payloadBuilder.serviceKeyId(tlv.getObjectValue());
                } else {
                  payloadBuilder.addDeactivationServiceKeyIds(tlv.getObjectValue());
                }
              })
          .when(
              DATA_DATE,
              tlv -> {
                // The flag is set after the date is stored, so only ids that follow this TLV go to
                // serviceKeyId.
                payloadBuilder.date(tlv.getObjectValue());
                gotKeyInfo.setValue(Boolean.TRUE);
              })
          .when(DATA_SERVICE_KEY, tlv -> payloadBuilder.serviceKey(plaintextKey(tlv.getValue())))
          .when(DATA_PERMISSION, tlv -> payloadBuilder.permission(tlv.getObjectValue()))
          .when(DATA_START_DATE, tlv -> payloadBuilder.startDate(tlv.getObjectValue()))
          .when(DATA_EXPIRATION_DATE, tlv -> payloadBuilder.expirationDate(tlv.getObjectValue()))
          .when(DATA_COUNTER, tlv -> payloadBuilder.counter(tlv.getObjectValue()))
          .when(
              DATA_ADDITIONAL_KEY_INFO,
              tlv -> payloadBuilder.additionalKeyInfo(tlv.getObjectValue()))
          .parse(data);

      return payloadBuilder.build();
    }

    @Override
    byte[] additionalKeyInfo();

    @Override
    Integer counter();

    @Override
    Date date();

    /**
     * Kept in the order they were read, and toByteArray writes them before the date so a round
     * trip keeps them on the deactivation side.
     */
    List<Integer> deactivationServiceKeyIds();

    @Override
    Date expirationDate();

    @Override
    Integer permission();

    @Override
    Key serviceKey();

    @Override
    int serviceKeyId();

    @Override
    Date startDate();

    @Override
    default byte[] toByteArray() {
      // The order of the adds matters: writing serviceKeyId before DATA_DATE would make
      // fromByteArray read it as a key to deactivate. The key is written as resolved plaintext
      // bytes, and fromByteArray wraps those bytes back with plaintextKey.
      return Tlv.builder()
          .addMany(DATA_SERVICE_KEY_ID, deactivationServiceKeyIds())
          .add(DATA_DATE, date())
          .add(DATA_SERVICE_KEY_ID, serviceKeyId())
          .add(DATA_SERVICE_KEY, cryptoProvider().keyFactory().resolvePlaintext(serviceKey()))
          .add(DATA_START_DATE, startDate())
          .add(DATA_EXPIRATION_DATE, expirationDate())
          .add(DATA_COUNTER, counter())
          .add(DATA_PERMISSION, permission())
          .add(DATA_ADDITIONAL_KEY_INFO, additionalKeyInfo())
          .asByteArray();
    }

    abstract class DataBuilder
        extends ServiceKeyInfo.Builder<LukDeactivationAndNewLukDataPackageV1Data.Builder> {}
  }
}
