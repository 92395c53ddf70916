/*
 * Base for encrypted command APDUs that carry a MAC and a typed data package T. A sender uses the
 * Builder: it sets P1 and P2 through rotateToken and ownerType, then calls withData, which
 * encrypts the package with AES-CBC and computes an AES-CMAC over the built message. A receiver
 * fills the builder from the TLV payload with parseTlvData, checks verifyMac, and then calls
 * decryptData, which passes the plaintext to the subclass's parseData. Both the encryption key and
 * the MAC key come from VehicleKeyProvider and are chosen by the message's ATC.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_ATC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_MAC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PACKAGE_ENCRYPTED;

import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import app.apdu.Apdu;
import app.bytes.ByteUtils;
import crypto.CryptoProviders;

import java.security.MessageDigest;

import keys.VehicleKeyProvider;

import org.immutables.value.Value;

public abstract class BaseMessage2 <T> implements VerifiableMessage, Apdu {
    /**
     * The builder is shared by subclass parsers. B is the concrete builder type that the fluent
     * setters return, and T is the plaintext package type that withData accepts.
     */
    public abstract static class Builder<B, T extends ByteArrayData> {
        public abstract B atc(byte... atc);

        public abstract B dataPackageEncrypted(byte... dataPackageEncrypted);

        public abstract B mac(byte... mac);

        public abstract BaseMessage2 build();


        /**
         * Writes the owner type into P2: OWNER gives 0x00, LUK gives 0x01 and MAAS_OWNER gives
         * 0x02. P2 is part of the MAC input, so call this before withData.
         */
        public B ownerType(OwnerType ownerType) {
            switch (ownerType) {
                case OWNER:
                    p2((byte) 0x00);
                    break;
                case LUK:
                    p2((byte) 0x01);
                    break;
                case MAAS_OWNER:
                    p2((byte) 0x02);
            }
            return (B) this;
        }

        /**
         * Writes the rotate-token flag into P1: true gives 0x01 and false gives 0x00. P1 is
         * covered by the MAC, so set it before withData.
         */
        public B rotateToken(boolean rotateToken){
            p1((byte)(rotateToken ? 0x01 : 0x00));
            return  (B) this;
        }

        public abstract B p1(byte rotateToken);

        public abstract B p2(byte ownerType);

        /**
         * Stores the ATC first, because encryptData and calculateMac both derive their keys from
         * it. It then stores the ciphertext, builds an interim message and stores that message's
         * MAC. The interim build works before mac is set because mac() defaults to an empty array,
         * and calculateMac never reads mac.
         */
        public B withData(T dataPackage, byte[] atc, VehicleKeyProvider vehicleKeys) {
            atc(atc);
            dataPackageEncrypted(encryptData(dataPackage, atc, vehicleKeys));
            mac(build().calculateMac(vehicleKeys));
            return (B) this;
        }

        /**
         * Reads only the ATC, MAC and encrypted-package tags into the given builder. The protocol
         * version tag in the payload is not read back.
         */
        protected void parseTlvData(Apdu apdu, Builder builder) {
            VehicleTlvTags.parser()
                    .when(DATA_ATC, t -> builder.atc(t.getValue()))
                    .when(DATA_MAC, t -> builder.mac(t.getValue()))
                    .when(DATA_PACKAGE_ENCRYPTED, t -> builder.dataPackageEncrypted(t.getValue()))
                    .parse(apdu.payload());
        }
    }

    @Override
    public abstract byte ins();
    @Override
    public byte version() {
        return 1;
    }

    //region Payload
    public abstract byte[] atc();
    public abstract byte[] dataPackageEncrypted();
    /**
     * The MAC is empty until withData or a parser sets it, so an unsigned message can still be
     * built and serialized.
     */
    @Value.Default
    public byte[] mac() {
        return ByteUtils.barr();
    }

    /**
     * The TLV order is version, ATC, encrypted package, MAC. As an Immutables lazy attribute, it
     * is computed on first access and then reused.
     */
    @Override
    @Value.Lazy
    public byte[] payload() {
        return Tlv.builder()
                .add(VehicleTlvTags.DATA_PROTOCOL_VERSION, version())
                .add(DATA_ATC, atc())
                .add(DATA_PACKAGE_ENCRYPTED, dataPackageEncrypted())
                .add(DATA_MAC, mac())
                .asByteArray();
    }

    /**
     * An explicit override is needed because VerifiableMessage declares toByteArray abstract while
     * Apdu supplies a default. The override selects Apdu's framing of header and payload.
     */
    @Override
    public byte[] toByteArray() {
        return Apdu.super.toByteArray();
    }

    /**
     * Uses the encryption key for this message's ATC to AES-CBC decrypt with PKCS#7 unpadding,
     * then lets the subclass turn the plaintext into T. Call verifyMac first so that tampered
     * ciphertext is never parsed.
     */
    public T decryptData(VehicleKeyProvider vehicleKeys) {
        Key key = vehicleKeys.vehicleEncKey(atc());
        byte[] dataEnc = dataPackageEncrypted();
        byte[] dataPlain = CryptoProviders.cryptoProvider().aes().cbcPkcs7(key).decrypt(dataEnc);
        return parseData(dataPlain);
    }
    protected abstract T parseData(byte[] data);
    /**
     * The package is serialized with its own toByteArray, then encrypted under the ATC-derived
     * key.
     */
    protected static <T extends ByteArrayData> byte[] encryptData(T dataPackage, byte[] atc, VehicleKeyProvider vehicleKeys) {
        byte[] byteArrayData = dataPackage.toByteArray();
        Key key = vehicleKeys.vehicleEncKey(atc);
        return CryptoProviders.cryptoProvider().aes().cbcPkcs7(key).encrypt(byteArrayData);
    }

    //endregion

    //region Mac calculation and verification
    protected byte[] calculateMac(VehicleKeyProvider vehicleKeys) {
        // The MAC input is INS, P1 and P2 followed by TLVs for version, subject ID, ATC and
        // encrypted package. The MAC tag itself is left out. The subject ID comes from the key
        // provider and is not sent in the payload, so both sides must hold the same value.
        Key key = vehicleKeys.vehicleMacKey(atc());
        byte[] data = ByteUtils.bconcat(
                ins(),
                p1(),
                p2(),
                Tlv.builder()
                        .add(VehicleTlvTags.DATA_PROTOCOL_VERSION, version())
                        .add(VehicleTlvTags.DATA_SUBJECT_ID, vehicleKeys.subjectId())
                        .add(DATA_ATC, atc())
                        .add(DATA_PACKAGE_ENCRYPTED, dataPackageEncrypted())
                        .asByteArray());
        return CryptoProviders.cryptoProvider().aesCmac(key)
                .hash(data)
                .end();
    }

    /**
     * MessageDigest.isEqual compares the recomputed MAC with the stored one without stopping at
     * the first differing byte.
     */
    @Override
    public boolean verifyMac(VehicleKeyProvider vehicleKeys) {
        return MessageDigest.isEqual(calculateMac(vehicleKeys), mac());
    }
    //endregion
}
