/*
 * Defines an immutable message with INS 0xc1 whose data is a TLV set describing a service key:
 * dates, key id, the key itself, permission, counter and additional key info.
 * ServiceKeyPackageData.fromByteArray decodes those tags into a LukDataPackageV1Data builder and
 * toByteArray encodes them back, wrapping the key bytes with Key.plaintextKey on the way in and
 * resolving them to plaintext through the crypto provider's key factory on the way out. The nested
 * parser checks the INS byte, reads the APDU, lets parseTlvData fill the builder, then adds P1 and
 * P2.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_ADDITIONAL_KEY_INFO;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_COUNTER;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DATE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_EXPIRATION_DATE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PERMISSION;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SERVICE_KEY;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SERVICE_KEY_ID;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_START_DATE;

import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import app.apdu.Apdu;
import crypto.CryptoProviders;

import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ServiceKeyPackage extends BaseMessage2<LukDataPackageV1Data> {

    /**
     * isSupportedData in the parser tests data[1] against this same byte, so the two must change
     * together.
     */
    @Override
    public byte ins() {
        return (byte) 0xc1;
    }

    @Value.Immutable
    public interface ServiceKeyPackageData extends MessageData, ServiceKeyInfo {

        abstract class ServiceKeyPackageDataTemplate extends ServiceKeyInfo.Builder<LukDataPackageV1Data.Builder> {

        }

        /**
         * Handlers are matched by tag, so the order of elements in data does not matter; a field
         * is set only when its tag is present, and no handler is registered for unknown tags here.
         */
        static LukDataPackageV1Data fromByteArray(byte[] data) {
            LukDataPackageV1Data.Builder builder = LukDataPackageV1Data.builder();

            Tlv.parser(VehicleTlvTags.resolver())
                    .when(DATA_DATE, b -> builder.date(b.getObjectValue()))
                    .when(DATA_SERVICE_KEY_ID, b -> builder.serviceKeyId(b.getObjectValue()))
                    .when(DATA_SERVICE_KEY, b -> builder.serviceKey(Key.plaintextKey(b.getValue())))
                    .when(DATA_PERMISSION, b -> builder.permission(b.getObjectValue()))
                    .when(DATA_START_DATE, b -> builder.startDate(b.getObjectValue()))
                    .when(DATA_EXPIRATION_DATE, b -> builder.expirationDate(b.getObjectValue()))
                    .when(DATA_COUNTER, b -> builder.counter(b.getObjectValue()))
                    .when(DATA_ADDITIONAL_KEY_INFO, b -> builder.additionalKeyInfo(b.getObjectValue()))
                    .parse(data);

            return builder.build();
        }

        @Override
        byte[] additionalKeyInfo();

        @Override
        Integer counter();

        @Override
        Date date();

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

        /**
         * The order of add calls fixes the byte layout, with permission written after counter;
         * fromByteArray dispatches by tag, so it reads this layout as well.
         */
        @Override
        default byte[] toByteArray() {
            return Tlv.builder()
                    .add(DATA_DATE, date())
                    .add(DATA_SERVICE_KEY_ID, serviceKeyId())
                    .add(DATA_SERVICE_KEY, CryptoProviders.cryptoProvider().keyFactory().resolvePlaintext(serviceKey()))
                    .add(DATA_START_DATE, startDate())
                    .add(DATA_EXPIRATION_DATE, expirationDate())
                    .add(DATA_COUNTER, counter())
                    .add(DATA_PERMISSION, permission())
                    .add(DATA_ADDITIONAL_KEY_INFO, additionalKeyInfo())
                    .asByteArray();
        }
    }

    abstract static class ServiceKeyPackageParser extends BaseMessage2.Builder<SendPrivorioRemoteCommandsUseCase.Builder, LukDataPackageV1Data> implements VersionedParser.DefaultVersionedParser<SendPrivorioRemoteCommandsUseCase> {
        @Override
        public SendPrivorioRemoteCommandsUseCase parse(byte[] data) {
            // Uses parseIgnoringLength, whereas the confirmation parser uses Apdu.parse.
            Apdu apdu = Apdu.parseIgnoringLength(data);

            SendPrivorioRemoteCommandsUseCase.Builder builder = SendPrivorioRemoteCommandsUseCase.builder();
            // parseTlvData is inherited from BaseMessage2.Builder and fills the builder from the
            // APDU before P1 and P2 are set.
            parseTlvData(apdu, builder);

            return builder
                    .p1(apdu.p1())
                    .p2(apdu.p2())
                    .build();

        }

        @Override
        public boolean isSupportedData(byte[] data) {
            // Only the length and INS are checked, so any P1 and P2 pass; for example 80 C1 07 09
            // 00 is accepted, while four bytes or fewer are rejected before data[1] is read.
            return data.length >= 5
                    && data[1] == (byte) 0xc1;
        }
    }

    @Override
    protected LukDataPackageV1Data parseData(byte[] data) {
        return ServiceKeyPackageData.fromByteArray(data);
    }
}
