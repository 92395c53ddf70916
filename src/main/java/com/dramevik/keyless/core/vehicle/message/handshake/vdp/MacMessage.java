/*
 * Encrypted, MAC-protected APDU with instruction 0xd0 whose encryption and MAC keys are passed in
 * directly as Key arguments rather than derived from an ATC. An outgoing message is built, signed
 * with sign, and serialized with a status word appended. Incoming bytes go through Parser.parse,
 * which checks the total length and a trailing success status before reading the encrypted package
 * and MAC from the TLV payload. After verifyMac passes, decryptData turns the AES-CBC plaintext
 * into Data2, which holds a date and a counter.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_COUNTER;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_DATE;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_MAC;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PACKAGE_ENCRYPTED;
import static com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags.DATA_PROTOCOL_VERSION;

import com.dramevik.keyless.core.crypto.key.Key;
import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.VehicleMessage;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.general.StatusCode2;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import app.apdu.Apdu;
import app.bytes.ByteUtils;
import crypto.CryptoProviders;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MacMessage implements HasVersion, VehicleMessage, Apdu {
    public abstract static class Parser implements VersionedParser.DefaultVersionedParser<MvkRecoveryDataPackageV1> {
        /**
         * The APDU header is five bytes: CLA, INS, P1, P2 and Lc.
         */
        public static final int APDU_MINIMUM_LENGTH = 5;
        /**
         * A two-byte status word follows the payload and matches what toByteArray appends.
         */
        public static final int SW_LENGTH = 2;

        @Override
        public MvkRecoveryDataPackageV1 parse(byte[] data) {
            Apdu apdu = Apdu.parseIgnoringLength(data);
            MvkRecoveryDataPackageV1.Builder builder = MvkRecoveryDataPackageV1.builder();
            // The length is checked before the status, so both failures throw
            // IllegalArgumentException and no partly filled message is returned.
            if (isValidLength(data, apdu)) {
                if (isStatusValid(data)) {
                    parseTlvData(apdu, builder);
                } else {
                    throw new IllegalArgumentException("Invalid status");
                }
            } else {
                throw new IllegalArgumentException("Invalid length");
            }
            return builder.build();
        }

        /**
         * Encrypts the package with the given key, then builds an interim message and computes its
         * MAC with the same key. The empty default of mac() lets that build succeed before the MAC
         * is set.
         */
        public Parser withData(Data2 dataPackage, Key encKey) {
            dataPackageEncrypted(encryptData(dataPackage, encKey));
            mac(build().calculateMac(encKey));
            return this;
        }

        public abstract Parser dataPackageEncrypted(byte... dataPackageEncrypted);

        public abstract Parser mac(byte... mac);

        public abstract MvkRecoveryDataPackageV1 build();

        private static byte[] encryptData(Data2 dataPackage, Key encKey) {
            byte[] byteArrayData = dataPackage.toByteArray();
            return CryptoProviders.cryptoProvider().aes().cbcPkcs7(encKey).encrypt(byteArrayData);
        }

        private boolean isStatusValid(byte[] data) {
            // The last SW_LENGTH bytes are the status word. For a 47-byte input, bytes 45 and 46
            // are resolved and must equal SUCCESS.
            return StatusCode2.resolve(Arrays.copyOfRange(data, data.length - SW_LENGTH, data.length)) == StatusCode2.SUCCESS;
        }

        private boolean isValidLength(byte[] data, Apdu apdu) {
            // The bytes must be exactly header plus payload plus status. For example, a 40-byte
            // payload requires 5 + 40 + 2 = 47 bytes, and any trailing extra byte fails.
            return (apdu.payload().length + APDU_MINIMUM_LENGTH + SW_LENGTH) == data.length;
        }

        /**
         * Reads only the encrypted package and the MAC. The version tag is not read back.
         */
        private void parseTlvData(Apdu apdu, MvkRecoveryDataPackageV1.Builder builder) {
            VehicleTlvTags.parser()
                    .when(DATA_PACKAGE_ENCRYPTED, t -> builder.dataPackageEncrypted(t.getValue()))
                    .when(DATA_MAC, t -> builder.mac(t.getValue()))
                    .parse(apdu.payload());
        }

        /**
         * The length check guards the read at index 1, so short arrays return false instead of
         * throwing.
         */
        @Override
        public boolean isSupportedData(byte[] data) {
            // instruction byte at offset 1
            return data.length >= APDU_MINIMUM_LENGTH && data[1] == (byte) 0xd0;
        }
    }

    @Override
    public byte ins() {
        return (byte) 0xd0;
    }

    @Override
    public byte version() {
        return 1;
    }

    //region Payload
    public abstract byte[] dataPackageEncrypted();

    /**
     * The MAC stays empty until sign or withData sets it, so an unsigned instance can be built
     * first.
     */
    @Value.Default
    public byte[] mac() {
        return ByteUtils.barr();
    }

    /**
     * The payload is rebuilt on each call in the order version, encrypted package, MAC.
     */
    @Override
    public byte[] payload() {
        return Tlv.builder()
                .add(DATA_PROTOCOL_VERSION, version())
                .add(DATA_PACKAGE_ENCRYPTED, dataPackageEncrypted())
                .add(DATA_MAC, mac())
                .asByteArray();
    }

    /**
     * Uses AES-CBC with PKCS#7 under the caller's key, then parses the plaintext as Data2 TLVs.
     */
    public MvkRecoveryDataPackageV1Data decryptData(Key encKey) {
        byte[] dataEnc = dataPackageEncrypted();
        byte[] dataPlain = CryptoProviders.cryptoProvider().aes().cbcPkcs7(encKey).decrypt(dataEnc);
        return parseData(dataPlain);
    }
    private MvkRecoveryDataPackageV1Data parseData(byte[] data) {
        return Data2.fromByteArray(data);
    }

    //endregion

    //region Mac calculation and verification
    private byte[] buildDataForMac() {
        // The MAC input is INS, P1 and P2 followed by TLVs for version and encrypted package. It
        // excludes the MAC and, unlike BaseMessage2, has no subject ID or ATC.
        return ByteUtils.bconcat(
                ins(),
                p1(),
                p2(),
                Tlv.builder()
                        .add(DATA_PROTOCOL_VERSION, version())
                        .add(DATA_PACKAGE_ENCRYPTED, dataPackageEncrypted())
                        .asByteArray());
    }

    protected byte[] calculateMac(Key macKey) {
        return CryptoProviders.cryptoProvider().aesCmac(macKey)
                .hash(buildDataForMac())
                .end();
    }

    /**
     * Returns a copy carrying the given MAC, which Immutables generates.
     */
    public abstract MvkRecoveryDataPackageV1 withMac(byte[] mac);

    /**
     * Computes the AES-CMAC of the current fields and returns a new instance holding it. The
     * receiver is left unchanged.
     */
    public MvkRecoveryDataPackageV1 sign(Key macKey) {
        return withMac(calculateMac(macKey));
    }

    /**
     * Recomputes the MAC and compares it with the stored MAC without an early exit.
     */
    public boolean verifyMac(Key macKey) {
        return MessageDigest.isEqual(calculateMac(macKey), mac());
    }
    //endregion

    public StatusCode2 status() {
        return StatusCode2.SUCCESS;
    }

    @Override
    public byte[] toByteArray() {
        // The status word is appended after the APDU. status() always returns SUCCESS, so the
        // output ends in the bytes Parser.isStatusValid accepts.
        return ByteUtils.concat(Apdu.super.toByteArray(), status().toByteArray());
    }

    @Value.Immutable
    public interface Data2 extends ByteArrayData, RecoveryData {

        @Override
        public abstract Integer counter();
        @Override
        public abstract Date date();

        /**
         * Reads the date and counter tags, casting their object values to Date and Integer.
         */
        static MvkRecoveryDataPackageV1Data fromByteArray(byte[] data) {
            MvkRecoveryDataPackageV1Data.Builder builder = MvkRecoveryDataPackageV1Data.builder();
            Tlv.parser(VehicleTlvTags.resolver())
                    .when(DATA_DATE, t -> builder.date((Date) t.getObjectValue()))
                    .when(DATA_COUNTER, t -> builder.counter((Integer) t.getObjectValue()))
                    .parse(data);
            return builder.build();
        }

        /**
         * The TLV order is date, then counter, and fromByteArray reads both tags back.
         */
        @Override
        default byte[] toByteArray() {
            return Tlv.builder()
                    .add(DATA_DATE, date())
                    .add(DATA_COUNTER, counter())
                    .asByteArray();
        }
    }
}
