/*
 * Models the reply to a get-time request as a single TLV under RESPONSE_TO_GET_TIME, whose value
 * nests the protocol version, date, atc and MAC. sign builds an AES-CMAC keyed by
 * vehicleMacKey(atc) over the tag byte and a TLV list. That list also holds the key provider's
 * subject id and the caller's device challenge, neither of which is sent, so a verifier needs both
 * from elsewhere. The nested parser unwraps the outer tag and then reads the inner fields into a
 * builder.
 */
package com.dramevik.keyless.core.vehicle.message.gettime;

import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_ATC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DATE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DEVICE_CHALLENGE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_MAC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PROTOCOL_VERSION;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SUBJECT_ID;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.RESPONSE_TO_GET_TIME;

import app.bytes.ByteUtils;
import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.data.tlv.Tag;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.MessageSigner;
import com.dramevik.keyless.core.vehicle.message.VehicleMessage;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import crypto.CryptoProviders;

import keys.VehicleKeyProvider;

import org.immutables.value.Value;

@Value.Immutable
public abstract class AbstractGetTimeResponse implements HasVersion, VehicleMessage, Tlv, MessageSigner {

    @Override
    public Tag getTag() {
        return RESPONSE_TO_GET_TIME;
    }

    public abstract byte[] date();

    public abstract byte[] atc();

    /**
     * Defaults to ByteUtils.barr() so a response can be built before sign supplies the MAC.
     */
    @Value.Default
    public byte[] mac() {
        return ByteUtils.barr();
    }

    @Override
    public byte version() {
        return 1;
    }

    @Override
    public byte[] toByteArray() {
        return Tlv.super.toByteArray();
    }

    @Override
    public byte[] getValue() {
        // The encoded value carries the version, date, atc and MAC, but not the subject id or
        // challenge that sign includes in the MAC input.
        return Tlv
            .builder()
            .add(DATA_PROTOCOL_VERSION, version())
            .add(DATA_DATE, date())
            .add(DATA_ATC, atc())
            .add(DATA_MAC, mac())
            .asByteArray();
    }

    public abstract GetTimeResponseV1 withMac(byte[] mac);

    @Override
    public GetTimeResponseV1 sign(VehicleKeyProvider keys, byte[] deviceChallenge) {
        // The key comes from the atc, unlike the request, which uses vehicleSyncMacKey(vtc).
        final Key macKey = keys.vehicleMacKey(atc());
        // The digest input is the outer tag byte followed by version, subject id, device
        // challenge, date and atc in that order. Reordering these breaks compatibility with any
        // verifier.
        final byte[] toDigest = ByteUtils.bconcat(
            getTag().toByte(),
            Tlv
                .builder()
                .add(DATA_PROTOCOL_VERSION, version())
                .add(DATA_SUBJECT_ID, keys.subjectId())
                .add(DATA_DEVICE_CHALLENGE, deviceChallenge)
                .add(DATA_DATE, date())
                .add(DATA_ATC, atc())
                .asByteArray()
        );
        final byte[] digest = CryptoProviders.cryptoProvider().aesCmac(macKey).hash(toDigest).end();
        return withMac(digest);
    }

    abstract static class GetTimeResponseParser implements VersionedParser.DefaultVersionedParser<GetTimeResponseV1> {

        public abstract GetTimeResponseParser date(byte... value);

        public abstract GetTimeResponseParser atc(byte... value);

        public abstract GetTimeResponseParser mac(byte... value);

        @Override
        public GetTimeResponseV1 parse(final byte[] data) {
            final GetTimeResponseV1.GetTimeResponseV1Builder builder = GetTimeResponseV1.builder();

            // The inner parser has no handler for DATA_PROTOCOL_VERSION, and exceptions from build
            // are not caught here, unlike the request parser, which returns null.
            Tlv
                .parser(VehicleTlvTags.resolver())
                .when(RESPONSE_TO_GET_TIME, t ->
                    Tlv
                        .parser(VehicleTlvTags.resolver())
                        .when(DATA_DATE, u -> builder.date(u.getValue()))
                        .when(DATA_ATC, u -> builder.atc(u.getValue()))
                        .when(DATA_MAC, u -> builder.mac(u.getValue()))
                        .parse(t.getValue())
                )
                .parse(data);

            return builder.build();
        }

        @Override
        public byte[] versionData(byte[] data) {
            return ByteUtils.bslice(data, 2, data.length - 2); // skip the first two bytes
        }

        @Override
        public boolean isSupportedData(byte[] data) {
            // Only the first byte is compared with the response tag, and data[0] is read without a
            // length check, so the array must be non-empty.
            return data[0] == RESPONSE_TO_GET_TIME.toByte();
        }
    }
}
