/*
 * Models a get-time request sent as an APDU with instruction byte 0xF0, whose payload is a TLV
 * list holding the protocol version, subject id, vtc, device challenge and MAC. sign computes an
 * AES-CMAC over the APDU header bytes and the same TLV list without the MAC, using a key looked up
 * from the vtc, and returns a copy that carries the MAC. verifyMac repeats that calculation and
 * compares the result with the stored MAC. The nested parser turns raw APDU bytes back into a
 * request through a TLV dispatcher.
 */
package com.dramevik.keyless.core.vehicle.message.gettime;

import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DEVICE_CHALLENGE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_MAC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PROTOCOL_VERSION;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SUBJECT_ID;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_VTC;

import app.apdu.Apdu;
import app.bytes.ByteUtils;
import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.data.tlv.TlvDispatcher;
import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.MacVerifiableMessage;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import crypto.CryptoProviders;

import holder.ValueHolder;

import java.security.MessageDigest;

import keys.VehicleKeyProvider;

import org.immutables.value.Value;

@Value.Immutable
public abstract class AbstractGetTimeRequest implements HasVersion, MacVerifiableMessage, Apdu {

    public abstract byte[] subjectId();

    public abstract byte[] vtc();

    public abstract byte[] deviceChallenge();

    /**
     * Defaults to ByteUtils.barr() so a request can be built unsigned and get its MAC later from
     * sign.
     */
    @Value.Default
    public byte[] mac() {
        return ByteUtils.barr();
    }

    @Override
    public byte ins() {
        return (byte) 0xF0;
    }

    @Override
    public byte[] payload() {
        // The MAC TLV is written even for an unsigned request, after the four fields that the MAC
        // covers.
        return Tlv
            .builder()
            .add(DATA_PROTOCOL_VERSION, version())
            .add(DATA_SUBJECT_ID, subjectId())
            .add(DATA_VTC, vtc())
            .add(DATA_DEVICE_CHALLENGE, deviceChallenge())
            .add(DATA_MAC, mac())
            .asByteArray();
    }

    @Override
    public byte[] toByteArray() {
        return Apdu.super.toByteArray();
    }

    @Override
    public byte version() {
        return 1;
    }

    @Override
    public boolean verifyMac(final VehicleKeyProvider keys) {
        // MessageDigest.isEqual does not return early at the first differing byte.
        return MessageDigest.isEqual(calculateMac(keys), mac());
    }

    private byte[] calculateMac(VehicleKeyProvider keys) {
        final Key macKey = keys.vehicleSyncMacKey(vtc());
        // The MAC input is ins, p1 and p2 followed by the payload TLVs except DATA_MAC, so the MAC
        // never covers itself. The field order here must match what the peer computes, or every
        // verification fails.
        final byte[] dataToMac = ByteUtils.bconcat(
            ins(),
            p1(),
            p2(),
            Tlv
                .builder()
                .add(DATA_PROTOCOL_VERSION, version())
                .add(DATA_SUBJECT_ID, subjectId())
                .add(DATA_VTC, vtc())
                .add(DATA_DEVICE_CHALLENGE, deviceChallenge())
                .asByteArray()
        );
        return CryptoProviders.cryptoProvider().aesCmac(macKey).hash(dataToMac).end();
    }

    abstract static class GetTimeRequestParser implements VersionedParser.DefaultVersionedParser<GetTimeRequest> {

        public abstract GetTimeRequestParser subjectId(byte... value);

        public abstract GetTimeRequestParser vtc(byte... value);

        public abstract GetTimeRequestParser deviceChallenge(byte... value);

        public abstract GetTimeRequestParser mac(byte... value);

        @Override
        public GetTimeRequest parse(final byte[] data) {
            final Apdu apdu = Apdu.parse(data);
            final GetTimeRequest.Builder builder = GetTimeRequest.builder();

            // The DATA_PROTOCOL_VERSION handler ignores the value because version() is fixed at 1.
            // It is still registered so that the tag is not counted as unknown.
            final TlvDispatcher dispatcher = Tlv
                .parser(VehicleTlvTags.resolver())
                .when(DATA_SUBJECT_ID, t -> builder.subjectId(t.getValue()))
                .when(DATA_VTC, t -> builder.vtc(t.getValue()))
                .when(DATA_DEVICE_CHALLENGE, t -> builder.deviceChallenge(t.getValue()))
                .when(DATA_MAC, t -> builder.mac(t.getValue()))
                .when(DATA_PROTOCOL_VERSION, t -> {});
            // any tag outside the expected set rejects the whole request
            final ValueHolder<Boolean> unknown = new ValueHolder<>(Boolean.FALSE);
            // The flag sits in a ValueHolder because a lambda cannot assign a local variable.
            dispatcher.unknownTagConsumer(t -> unknown.setValue(Boolean.TRUE));
            dispatcher.parse(apdu.payload());

            // Returns null, not an exception, when an unknown tag was seen or a required tag is
            // missing or invalid, so callers must check for it.
            if (unknown.getValue()) {
                return null;
            }
            // build throws IllegalStateException when subjectId, vtc or deviceChallenge never
            // appeared in the payload, and that case is turned into null here.
            try {
                return builder.build();
            } catch (IllegalStateException | IllegalArgumentException e) {
                return null;
            }
        }

        private boolean isProcessable(final byte[] data) {
            // Checks the instruction byte and two zero parameter bytes. For example, 00 F0 00 00
            // 05 … passes, while 00 F0 01 00 05 … fails on the third byte.
            return data[1] == (byte) 0xF0 && data[2] == (byte) 0x00 && data[3] == (byte) 0x00;
        }

        @Override
        public boolean isSupportedData(byte[] data) {
            // The length test runs first, and && stops there, so isProcessable never reads indexes
            // 1 to 3 of a short array.
            return data.length >= 5 && isProcessable(data);
        }
    }

    public abstract GetTimeRequest withMac(byte... value);

    /**
     * Leaves this instance unchanged and returns a new one from withMac carrying the computed MAC.
     */
    public GetTimeRequest sign(VehicleKeyProvider keys) {
        final byte[] calculatedMac = calculateMac(keys);
        return withMac(calculatedMac);
    }
}
