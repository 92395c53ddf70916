/*
 * Message with instruction 0xc4 whose encrypted package carries a service key, its ID, a date and
 * additional key info, built on BaseMessage2's ATC-keyed encryption and MAC. Its Parser rebuilds
 * the message from raw APDU bytes. Data2 holds the decrypted ServiceKeyInfo and converts it to and
 * from TLV, wrapping the key bytes as a plaintext Key on the way in and resolving it back to
 * plaintext bytes on the way out.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_ADDITIONAL_KEY_INFO;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DATE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SERVICE_KEY;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SERVICE_KEY_ID;

import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import app.apdu.Apdu;
import crypto.CryptoProviders;

import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ServiceKeyMessage extends BaseMessage2<DeactivationAndNewLukDataPackageV1Data> {
    /**
     * The plaintext is expected to be the TLV form that Data2.toByteArray writes.
     */
    @Override
    protected DeactivationAndNewLukDataPackageV1Data parseData(byte[] data) {
        return Data2.fromByteArray(data);
    }

    @Override
    public byte ins() {
        return (byte) 0xc4;
    }

    /**
     * Parser and builder for incoming 0xc4 APDUs. It reuses BaseMessage2's parsing of the ATC, MAC
     * and encrypted package.
     */
    abstract static class Parser extends BaseMessage2.Builder<DeactivationAndNewLukDataPackageV1.Builder, DeactivationAndNewLukDataPackageV1Data> implements VersionedParser.DefaultVersionedParser<DeactivationAndNewLukDataPackageV1> {
        @Override
        public DeactivationAndNewLukDataPackageV1 parse(byte[] data) {
            Apdu apdu = Apdu.parseIgnoringLength(data);
            DeactivationAndNewLukDataPackageV1.Builder builder = DeactivationAndNewLukDataPackageV1.builder();
            parseTlvData(apdu, builder);
            // P1 and P2 are copied from the received header because the MAC covers them, so
            // verifyMac needs them.
            return builder
                    .p1(apdu.p1())
                    .p2(apdu.p2())
                    .build();
        }

        /**
         * Reading index 1 happens only once at least five bytes are present, so short inputs
         * return false.
         */
        @Override
        public boolean isSupportedData(byte[] data) {
            // at least a 5-byte header, instruction byte at offset 1
            return data.length >= 5 && data[1] == (byte) 0xc4;
        }
    }

    @Value.Immutable
    public interface Data2 extends ByteArrayData, ServiceKeyInfo {
        /**
         * Fills only the key ID, date, service key and additional info from their tags. The raw
         * key bytes are wrapped with Key.plaintextKey.
         */
        static DeactivationAndNewLukDataPackageV1Data fromByteArray(byte[] data) {
            DeactivationAndNewLukDataPackageV1Data.Builder builder = DeactivationAndNewLukDataPackageV1Data.builder();
            Tlv.parser(VehicleTlvTags.resolver())
                    .when(DATA_SERVICE_KEY_ID, t -> builder.serviceKeyId((Integer) t.getObjectValue()))
                    .when(DATA_DATE, t -> builder.date((Date) t.getObjectValue()))
                    .when(DATA_SERVICE_KEY, t -> builder.serviceKey(Key.plaintextKey(t.getValue())))
                    .when(DATA_ADDITIONAL_KEY_INFO, t -> builder.additionalKeyInfo((byte[]) t.getObjectValue()))
                    .parse(data);
            return builder.build();
        }

        @Override
        public abstract byte[] additionalKeyInfo();
        @Override
        public abstract Integer counter();
        @Override
        public abstract Date date();
        @Override
        public abstract Date expirationDate();
        @Override
        public abstract Integer permission();
        @Override
        public abstract Key serviceKey();
        @Override
        public abstract int serviceKeyId();
        @Override
        public abstract Date startDate();

        /**
         * Writes the date, key ID, plaintext-resolved key bytes and additional info, the same four
         * tags that fromByteArray reads.
         */
        @Override
        default byte[] toByteArray() {
            return Tlv.builder()
                    .add(DATA_DATE, date())
                    .add(DATA_SERVICE_KEY_ID, serviceKeyId())
                    .add(DATA_SERVICE_KEY, CryptoProviders.cryptoProvider().keyFactory().resolvePlaintext(serviceKey()))
                    .add(DATA_ADDITIONAL_KEY_INFO, additionalKeyInfo()).asByteArray();
        }

        /**
         * Fixes ServiceKeyInfo.Builder's type parameter to the generated data builder, so the
         * shared setters return that builder.
         */
        abstract class ServiceKeyDataBuilder extends Builder<DeactivationAndNewLukDataPackageV1Data.Builder> {

        }
    }
}
