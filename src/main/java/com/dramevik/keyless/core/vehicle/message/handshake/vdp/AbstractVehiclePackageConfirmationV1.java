/*
 * Models a version 1 confirmation message as an immutable value whose TLV payload carries the
 * protocol version, subject id, atc, vtc, status, date and MAC. sign computes an AES-CMAC over the
 * INS, P1 and P2 bytes plus the same TLV fields without the MAC, keyed by the vehicle sync MAC key
 * looked up from vtc, and returns a copy holding that MAC; verifyMac recomputes it the same way
 * and compares. The nested parser turns raw APDU bytes back into an instance, yielding no message
 * when any tag is unknown, and isSupportedData screens the header before parse is tried.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_ATC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DATE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_MAC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PROTOCOL_VERSION;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_STATUS_WORD;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_SUBJECT_ID;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_VTC;

import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.data.tlv.TlvDispatcher;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.general.StatusCode2;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import app.apdu.Apdu;
import app.bytes.ByteUtils;
import crypto.CryptoProviders;
import holder.ValueHolder;
import keys.VehicleKeyProvider;

import java.security.MessageDigest;
import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class AbstractVehiclePackageConfirmationV1 implements SecureMessage {

    public abstract byte[] subjectId();

    public abstract byte[] atc();

    public abstract byte[] vtc();

    public abstract Date date();

    /**
     * Optional: when the builder is given no MAC, the generated class falls back to this value, so
     * an unsigned message still passes it to the DATA_MAC entry in payload.
     */
    @Value.Default
    public byte[] mac() {
        return ByteUtils.barr();
    }

    public abstract StatusCode2 status();

    public abstract VehiclePackageConfirmationV1 withMac(byte[] mac);

    /**
     * Fixed at 1; parse ignores the DATA_PROTOCOL_VERSION tag, so a parsed instance reports 1
     * whatever that tag held.
     */
    @Override
    public byte version() {
        return 1;
    }

    /**
     * DATA_MAC comes last; every other entry is also fed, in the same order, to buildDataForMac.
     */
    @Override
    public byte[] payload() {
        return Tlv.builder()
                .add(DATA_PROTOCOL_VERSION, version())
                .add(DATA_SUBJECT_ID, subjectId())
                .add(DATA_ATC, atc())
                .add(DATA_VTC, vtc())
                .add(DATA_STATUS_WORD, status())
                .add(DATA_DATE, date())
                .add(DATA_MAC, mac())
                .asByteArray();
    }

    @Override
    public byte[] toByteArray() {
        return SecureMessage.super.toByteArray();
    }

    /**
     * Returns a new instance and leaves this one unchanged; because the MAC input excludes the MAC
     * itself, signing an already signed message yields the same MAC again.
     */
    public VehiclePackageConfirmationV1 sign(VehicleKeyProvider keySource) {
        return this.withMac(this.calculateMac(keySource));
    }

    @Override
    public boolean verifyMac(VehicleKeyProvider keySource) {
        // MessageDigest.isEqual compares the whole arrays without stopping at the first differing
        // byte, and arrays of different length give false.
        return MessageDigest.isEqual(this.calculateMac(keySource), mac());
    }

    private byte[] calculateMac(VehicleKeyProvider keySource) {
        // The key is chosen by this message's own vtc, so a vtc that differs from the one used
        // when signing selects another key and verification fails.
        Key key = keySource.vehicleSyncMacKey(this.vtc());
        return CryptoProviders.cryptoProvider().aesCmac(key)
                .hash(buildDataForMac())
                .end();
    }

    /**
     * The MAC input is INS, P1 and P2 followed by the TLV encoding of every payload field except
     * DATA_MAC; CLA is not part of it, so changing CLA leaves an existing MAC valid.
     */
    private byte[] buildDataForMac() {
        return ByteUtils.bconcat(
                this.ins(),
                this.p1(),
                this.p2(),
                Tlv.builder()
                        .add(DATA_PROTOCOL_VERSION, version())
                        .add(DATA_SUBJECT_ID, subjectId())
                        .add(DATA_ATC, atc())
                        .add(DATA_VTC, vtc())
                        .add(DATA_STATUS_WORD, status())
                        .add(DATA_DATE, date())
                        .asByteArray()
        );
    }

    @Override
    public String toString() {
        return "VehiclePackageConfirmationV1{" +
                "CLA=" + ByteUtils.b2h(this.cla()) +
                ", INS=" + ByteUtils.b2h(this.ins()) +
                ", P1=" + ByteUtils.b2h(this.p1()) +
                ", P2=" + ByteUtils.b2h(this.p2()) +
                ", Length=" + this.payload().length +
                ", subjectId=" + ByteUtils.b2h(subjectId()) +
                ", atc=" + ByteUtils.b2h(atc()) +
                ", vtc=" + ByteUtils.b2h(vtc()) +
                ", date=" + date() +
                ", mac=" + ByteUtils.b2h(mac()) +
                ", status=" + status() +
                '}';
    }

    /**
     * The generated VehiclePackageConfirmationV1Builder extends this class, yet parse works on a
     * fresh builder and never touches the state of the builder it runs on.
     */
    abstract static class VehiclePackageConfirmationParser implements VersionedParser.DefaultVersionedParser<VehiclePackageConfirmationV1> {
        @Override
        public VehiclePackageConfirmationV1 parse(byte[] data) {
            Apdu apdu = Apdu.parse(data);

            VehiclePackageConfirmationV1.VehiclePackageConfirmationV1Builder builder = VehiclePackageConfirmationV1.builder();
            // Each handler copies one tag into the builder, with status and date already decoded
            // by getObjectValue; if subjectId, atc, vtc, status or date is absent, build throws
            // IllegalStateException, while mac may be left out.
            TlvDispatcher dispatcher = Tlv.parser(VehicleTlvTags.resolver())
                    .when(DATA_SUBJECT_ID, b -> builder.subjectId(b.getValue()))
                    .when(DATA_ATC, b -> builder.atc(b.getValue()))
                    .when(DATA_VTC, b -> builder.vtc(b.getValue()))
                    .when(DATA_STATUS_WORD, b -> builder.status(b.<StatusCode2>getObjectValue()))
                    .when(DATA_DATE, b -> builder.date(b.<Date>getObjectValue()))
                    .when(DATA_MAC, b -> builder.mac(b.getValue()))
                    .when(DATA_PROTOCOL_VERSION, b -> {
                        // No processing is needed.
                    });
            // A mutable holder is used because a lambda can only capture effectively final locals.
            ValueHolder<Boolean> unknownTagFound = new ValueHolder<>(Boolean.FALSE);
            dispatcher.unknownTagConsumer(b -> unknownTagFound.setValue(Boolean.TRUE));
            dispatcher.parse(apdu.payload());

            // Data with an unknown tag yields no message.
            return unknownTagFound.getValue()
                    ? null
                    : builder.p1(apdu.p1()).p2(apdu.p2()).build();
        }

        @Override
        public boolean isSupportedData(byte[] data) {
            // The length check guards the header reads below; for example 80 C0 01 00 05 passes,
            // 80 C0 02 00 05 fails on P1, and four bytes or fewer fail before any indexing.
            return data.length >= 5
                    && this.isProcessable(data);
        }

        private boolean isProcessable(byte[] data) {
            // Checks header positions 1 to 3: INS must be 0xc0, P1 must pass isValidP1 and P2 must
            // be zero; byte 0 is not examined.
            return data[1] == (byte) 0xc0
                    && isValidP1(data[2])
                    && data[3] == 0;
        }

        private boolean isValidP1(byte p1) {
            return p1 == 0
                    || p1 == 1;
        }
    }
}
