package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import java.util.Date;
import java.util.List;

import org.immutables.value.Value;

/**
 * Message implementation.
 */
@Value.Immutable
public abstract class DataPackageMessage extends BaseMessage2<LukDeactivationDataPackageV1Data> {

  @Override
  protected LukDeactivationDataPackageV1Data parseData(byte[] bytes) {
    return Payload2.fromByteArray(bytes);
  }

  /**
   * Gets instruction.
   *
   * @return the instruction
   */
  @Override
  public byte ins() {
    // Keep equal to the byte that isSupportedData checks at index 1, or parsed messages will not
    // match their own instruction.
    return (byte) 0xc2;
  }

  /**
   * VDP parser.
   */
  abstract static class Parser extends BaseMessage2.Builder<LukDeactivationDataPackageV1.Builder, LukDeactivationDataPackageV1Data>
      implements VersionedParser.DefaultVersionedParser<LukDeactivationDataPackageV1> {

    /**
     * Parse lukDeactivationDataPackageEncrypted message
     *
     * @param message to parse
     * @return parsed value
     */
    @Override
    public LukDeactivationDataPackageV1 parse(byte[] message) {
      LukDeactivationKeyParams keyParams = LukDeactivationKeyParams.parseIgnoringLength(message);
      LukDeactivationDataPackageV1.Builder builder = LukDeactivationDataPackageV1.builder();
      parseTlvData(keyParams, builder);
      // p1 and p2 are taken from keyParams, not from the TLV data.
      return builder
          .p1(keyParams.p1())
          .p2(keyParams.p2())
          .build();
    }

    /**
     * Check message is supported
     *
     * @param message to check
     * @return is supported result
     */
    @Override
    public boolean isSupportedData(byte[] message) {
      // Rejects arrays shorter than five bytes before reading index 1, then accepts only when that
      // byte equals 0xC2, the value ins() returns.
      return message.length >= 5 && message[1] == (byte) 0xC2;
    }
  }

  /**
   * Payload data.
   */
  @Value.Immutable
  public interface Payload2 extends ByteArrayData {

    /**
     * From byte array method.
     *
     * @param byteArr byteArr
     * @return data
     */
    static LukDeactivationDataPackageV1Data fromByteArray(byte[] byteArr) {
      LukDeactivationDataPackageV1Data.Builder builder = LukDeactivationDataPackageV1Data.builder();
      // Each service key id tag adds one entry, so repeated tags build the list. The casts assume
      // the resolver yields Integer and Date for these tags.
      Tlv.parser(VehicleTlvTags.resolver())
          .when(VehicleTlvTags.DATA_SERVICE_KEY_ID,
              tlv -> builder.addServiceKeyIds(((Integer) tlv.getObjectValue()).intValue()))
          .when(VehicleTlvTags.DATA_DATE,
              tlv -> builder.date((Date) tlv.getObjectValue()))
          .parse(byteArr);
      return builder.build();
    }

    /**
     * Service key id value.
     *
     * @return serviceKeyIds list
     */
    List<Integer> serviceKeyIds();

    /**
     * Date value.
     *
     * @return date
     */
    Date date();

    /**
     * To byte array method.
     *
     * @return Data as Byte array
     */
    @Override
    default byte[] toByteArray() {
      // Writes one entry per service key id, then the date, under the tags fromByteArray reads
      // back.
      return Tlv.builder()
          .addMany(VehicleTlvTags.DATA_SERVICE_KEY_ID, serviceKeyIds())
          .add(VehicleTlvTags.DATA_DATE, date())
          .asByteArray();
    }
  }
}
