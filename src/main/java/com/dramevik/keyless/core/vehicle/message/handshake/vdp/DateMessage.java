/*
 * Message with instruction 0xc5 whose encrypted package holds a single date, built on the
 * ATC-keyed encryption and MAC logic of BaseMessage2. Its Parser rebuilds the message from raw
 * APDU bytes, and Data2 converts the date to and from its TLV form.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DATE;

import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import app.apdu.Apdu;

import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class DateMessage extends BaseMessage2<DeactivationDataPackageV1Data> {
    /**
     * Decrypted plaintext is expected to be the TLV form produced by Data2.toByteArray.
     */
    @Override
    protected DeactivationDataPackageV1Data parseData(byte[] data) {
        return Data2.fromByteArray(data);
    }

    @Override
    public byte ins() {
        return (byte) 0xc5;
    }

    /**
     * Parser and builder for incoming 0xc5 APDUs. The TLV fields are filled by the shared
     * BaseMessage2 logic.
     */
    abstract static class Parser extends BaseMessage2.Builder<DeactivationDataPackageV1.Builder, DeactivationDataPackageV1Data> implements VersionedParser.DefaultVersionedParser<DeactivationDataPackageV1> {
        @Override
        public DeactivationDataPackageV1 parse(byte[] data) {
            Apdu apdu = Apdu.parseIgnoringLength(data);
            DeactivationDataPackageV1.Builder builder = DeactivationDataPackageV1.builder();
            parseTlvData(apdu, builder);
            // P1 and P2 are copied from the received header because they are part of the MAC
            // input, so verifyMac needs the sender's values.
            return builder
                    .p1(apdu.p1())
                    .p2(apdu.p2())
                    .build();
        }

        /**
         * The length check comes before reading data[1], so arrays shorter than five bytes are
         * rejected instead of throwing.
         */
        @Override
        public boolean isSupportedData(byte[] data) {
            // at least a 5-byte header, instruction byte at offset 1
            return data.length >= 5 && data[1] == (byte) 0xc5;
        }
    }

    @Value.Immutable
    public interface Data2 extends ByteArrayData {
        /**
         * Reads the DATA_DATE tag, whose object value is cast to Date.
         */
        static DeactivationDataPackageV1Data fromByteArray(byte[] data) {
            DeactivationDataPackageV1Data.Builder builder = DeactivationDataPackageV1Data.builder();
            Tlv.parser(VehicleTlvTags.resolver())
                    .when(DATA_DATE, t -> builder.date((Date) t.getObjectValue()))
                    .parse(data);
            return builder.build();
        }

        public abstract Date date();

        /**
         * The TLV holds only the date, which is the input that encryptData encrypts.
         */
        @Override
        default byte[] toByteArray() {
            return Tlv.builder()
                    .add(DATA_DATE, date()).asByteArray();
        }
    }
}
