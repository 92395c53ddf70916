/*
 * Models the handshake response as a TLV element tagged RESPONSE_TO_HANDSHAKE. Its value nests
 * protocol version, service key id, MAC, exp and ATC. sign and verifyMac both compute the MAC over
 * the same data: the tag byte, the version and caller-supplied device capabilities. sign returns a
 * copy carrying the MAC result's mac, atc and exp. The nested parser unpacks the outer element and
 * fills a HandshakeResponseV1 builder from its inner tags.
 */
package com.dramevik.keyless.core.vehicle.message.handshake;

import app.bytes.ByteUtils;

import com.dramevik.keyless.core.data.tlv.Tag;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.CryptogramFields;
import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.VehicleMessage;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import crypto.MacCalculator;
import crypto.MacResult;
import crypto.MacVerifier;

import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class HandshakeResponse implements CryptogramFields, HasVersion, VehicleMessage, Tlv {

    public abstract int serviceKeyId();

    @Override
    public byte version() {
        return 1;
    }

    @Override
    public Tag getTag() {
        return VehicleTlvTags.RESPONSE_TO_HANDSHAKE;
    }

    @Override
    public byte[] getValue() {
        return Tlv
                .builder()
                .add(VehicleTlvTags.DATA_PROTOCOL_VERSION, this.version())
                .add(VehicleTlvTags.DATA_SERVICE_KEY_ID, this.serviceKeyId())
                .add(VehicleTlvTags.DATA_MAC, this.mac())
                .add(VehicleTlvTags.DATA_EXP, this.exp())
                .add(VehicleTlvTags.DATA_ATC, this.atc())
                .asByteArray();
    }

    @Override
    public byte[] toByteArray() {
        return Tlv.super.toByteArray();
    }

    /**
     * The stored mac, atc and exp are checked against data rebuilt from deviceCapabilities. Those
     * bytes must equal the ones given to sign, or the rebuilt data differs.
     */
    public boolean verifyMac(MacVerifier macVerifier, byte[] deviceCapabilities) {
        return macVerifier.verifyMac(this.mac(), this.buildDataForMac(deviceCapabilities), this.atc(), this.exp());
    }

    private MacResult calculateMac(MacCalculator mac, byte[] deviceCapabilities, Date exp) {
        return mac.calculateMac(this.buildDataForMac(deviceCapabilities), exp);
    }

    public HandshakeResponseV1 sign(MacCalculator mac, byte[] deviceCapabilities, Date exp) {
        MacResult result = this.calculateMac(mac, deviceCapabilities, exp);
        // Each with call yields a new instance. The stored exp becomes the one in the MacResult,
        // which may differ from the exp argument passed to the calculator.
        return this.withMac(result.mac()).withAtc(result.atc()).withExp(result.exp());
    }

    public abstract HandshakeResponseV1 withMac(byte[] mac);

    private byte[] buildDataForMac(byte[] deviceCapabilities) {
        // The MAC input is the tag byte, then the version byte 1, then the capabilities. With
        // three capability bytes it is five bytes [tag, 1, c0, c1, c2]. Service key id, exp and
        // ATC are not part of it.
        return ByteUtils.concat(new byte[]{this.getTag().toByte(), this.version()}, deviceCapabilities);
    }

    static abstract class HandshakeResponseParser implements VersionedParser.DefaultVersionedParser<HandshakeResponseV1> {

        @Override
        public boolean isSupportedData(byte[] data) {
            // Only the first byte is compared with the handshake-response tag; the inner fields
            // are not examined until parse.
            return data[0] == VehicleTlvTags.RESPONSE_TO_HANDSHAKE.toByte();
        }

        @Override
        public byte[] versionData(byte[] data) {
            // skip the first two bytes
            return ByteUtils.bslice(data, 2, data.length - 2);
        }

        @Override
        public HandshakeResponseV1 parse(byte[] data) {
            HandshakeResponseV1.Builder builder = HandshakeResponseV1.builder();
            // The outer parser matches the RESPONSE_TO_HANDSHAKE element, and a second parser
            // reads its value. The DATA_PROTOCOL_VERSION tag that getValue writes has no handler
            // here.
            Tlv
                    .parser(VehicleTlvTags.resolver())
                    .when(VehicleTlvTags.RESPONSE_TO_HANDSHAKE, res -> Tlv
                            .parser(VehicleTlvTags.resolver())
                            .when(VehicleTlvTags.DATA_ATC, e -> builder.atc(e.getValue()))
                            .when(VehicleTlvTags.DATA_EXP, e -> builder.exp(e.getValue()))
                            .when(VehicleTlvTags.DATA_SERVICE_KEY_ID, e -> builder.serviceKeyId((Integer) e.getObjectValue()))
                            .when(VehicleTlvTags.DATA_MAC, e -> builder.mac(e.getValue()))
                            .parse(res.getValue())
                    ).parse(data);
            return builder.build();
        }
    }

}
