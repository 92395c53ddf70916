/*
 * Keeps two RSA key pairs in the Android key store and combines them with AES-CBC and HMAC-SHA256
 * to seal and open keys and messages. generateRsaKey creates each alias's pair once. Storage-key
 * decryption recovers the wrap and MAC keys held in keyHolder, and the MAC key stays cached in
 * macKey while a timer task is pending. wrapKey and unwrapAndDecrypt write and check a MAC, IV,
 * ciphertext layout, while unwrapMessage opens messages whose AES key is RSA-encrypted for the
 * device key. Most failures are reported to the listener as a device compromise before a
 * SecurityException is thrown.
 */
package app.crypto;

import app.drarolio.ErrorCodes;
import bytes.ByteSequence;
import bytes.ByteString;
import events.EventDispatcher;
import events.EventReporter;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.dramevik.acs.event.ACSEventEnum;
import com.dramevik.acs.event.ACSFailureEnum;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import app.util2.Base64Util;

public final class DeviceKeyVault implements CryptoContext {
    /**
     * Each reporting path casts this to EventDispatcher, so reports need that implementation.
     */
    public final EventReporter eventListener;

    // key aliases in the Android key store:
    // DEVICE_KEY_ALIAS signs data and decrypts wrapped message keys
    // STORAGE_KEY_ALIAS decrypts the stored wrap and mac keys
    private static final String DEVICE_KEY_ALIAS = "device";
    private static final String STORAGE_KEY_ALIAS = "storage";

    /**
     * Cached HMAC key; null makes getMacKey decrypt it again from keyHolder.
     */
    public SecretKeySpec macKey = null;
    /**
     * Supplies the RSA-encrypted MAC and wrap keys; the constructor does not set it, so it must be
     * assigned before getMacKey, wrapKey or unwrapMessage run.
     */
    public CardKeys keyHolder;
    /**
     * Non-null while a KeyCacheTask is scheduled; getMacKey uses it to decide whether to store
     * macKey and whether to reschedule.
     */
    public Timer keyCacheTimer = null;

    public DeviceKeyVault(EventReporter eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Builds and loads a new key store on every call, since entries can only be read after
     * load(null). Failures throw without a report.
     */
    public final KeyStore getKeyStore() {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.GET_KEY_STORE)
            );
        }
        return keyStore;
    }

    /**
     * Returns null when the alias has no certificate; getDeviceCertBytes turns that into null and
     * verifySignedData into a reported invalid key.
     */
    public final Certificate getCertificate(String key_alias) {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.getCertificate(key_alias);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.GET_CERTIFICATE));
        }
    }

    /**
     * Starts from the current time, so the time of day of the call survives and only year, month
     * and day are fixed.
     */
    public static Date farFutureDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2900);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Built the same way as farFutureDate; gives the key validity start.
     */
    public static Date validityStartDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2020);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Single-entry map from device_info to the hex form of deviceInfo, passed with the certificate
     * subject name.
     */
    public static Map<String, String> deviceInfoParams(ByteSequence deviceInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("device_info", deviceInfo.toHexString());
        return params;
    }

    /**
     * An alias that already has a certificate is left untouched, so repeated calls keep the
     * existing key pair.
     */
    public final void generateRsaKey(String key_alias, ByteSequence deviceInfo) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(key_alias) && keyStore.getCertificate(key_alias) != null) {
                return;
            }

            // One 2048-bit pair serves all four purposes. PKCS#1 padding for both signing and
            // encryption matches the SHA256withRSA and RSA/ECB/PKCS1Padding uses in this class,
            // and the key size fixes signatures at 256 bytes.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    key_alias,
                    KeyProperties.PURPOSE_ENCRYPT
                            | KeyProperties.PURPOSE_DECRYPT
                            | KeyProperties.PURPOSE_SIGN
                            | KeyProperties.PURPOSE_VERIFY)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setCertificateSubject(new X500Principal("CN=com.example.walletapp, O=ExampleCorp", deviceInfoParams(deviceInfo)))
                    .setKeySize(2048)
                    .setCertificateSerialNumber(BigInteger.ONE)
                    .setKeyValidityStart(validityStartDate())
                    .setKeyValidityEnd(farFutureDate())
                    .build();

            // Generating through the AndroidKeyStore provider stores the pair under the alias, so
            // the returned pair is not kept.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            keyPairGenerator.initialize(spec);
            keyPairGenerator.generateKeyPair();

        } catch (GeneralSecurityException | IOException | IllegalStateException e) {
            ((EventDispatcher) eventListener).report(ACSEventEnum.ACS_FAILURE,
                    ACSFailureEnum.DEVICE_COMPROMISED.toString(),
                    ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.GENERATE_RSA_KEY)
            );
            // Every failure above is first reported as a device compromise, then rethrown.
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.GENERATE_RSA_KEY));
        }
    }

    /**
     * Decrypts with the private key stored under the alias using PKCS#1 v1.5 padding; key-store
     * and cipher failures are reported and rethrown.
     */
    public final byte[] rsaDecrypt(byte[] encryptedData, String key_alias) {
        try {
            KeyStore keyStore = getKeyStore();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, (PrivateKey) keyStore.getKey(key_alias, null));
            return cipher.doFinal(encryptedData);

        } catch (KeyStoreException | UnrecoverableEntryException | BadPaddingException | NoSuchPaddingException |
                 IllegalBlockSizeException | NoSuchAlgorithmException | InvalidKeyException e) {
            ((EventDispatcher) eventListener).report(ACSEventEnum.ACS_FAILURE,
                    ACSFailureEnum.DEVICE_COMPROMISED.toString(),
                    ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.DECRYPT)
            );
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.DECRYPT));
        }
    }

    /**
     * mode is a Cipher constant such as ENCRYPT_MODE or DECRYPT_MODE. The caller's key array is
     * zeroed after the key spec is built and again in finally, so callers cannot reuse it
     * afterwards.
     */
    public final byte[] aesCrypt(byte[] data, byte[] key, byte[] iv, int mode) {
        try {
            SecretKeySpec eKey = new SecretKeySpec(key, "AES");
            // SecretKeySpec keeps its own copy, so the caller's key bytes can be cleared
            Base64Util.zeroize(key);
            // PKCS7 padding rounds the output up to whole 16-byte blocks; a 32-byte input, for
            // example, encrypts to 48 bytes.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(mode, eKey, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException |
                 BadPaddingException | InvalidAlgorithmParameterException | InvalidKeyException e) {
            ((EventDispatcher) eventListener).report(ACSEventEnum.ACS_FAILURE,
                    ACSFailureEnum.DEVICE_COMPROMISED.toString(),
                    ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.AES)
            );
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.AES));
        } finally {
            Base64Util.zeroize(key);
        }
    }

    /**
     * Storage-key decryption recovers the MAC and wrap keys, and device-key decryption recovers
     * message keys.
     */
    public final ByteSequence decryptWithStorageKey(ByteSequence data) {
        return new ByteString(rsaDecrypt(data.toByteArray(), STORAGE_KEY_ALIAS));
    }

    public final ByteSequence decryptWithDeviceKey(ByteSequence data) {
        return new ByteString(rsaDecrypt(data.toByteArray(), DEVICE_KEY_ALIAS));
    }

    public final SecretKeySpec getMacKey() {
        // The field is read before the lock is taken, and the null check below uses this snapshot.
        SecretKeySpec _macKey = this.macKey;
        synchronized (this) {
            // Cache miss: decrypt the stored MAC key, copy it into a key spec, then zero the
            // decrypted bytes.
            if (_macKey == null) {
                ByteSequence rawMacKey = decryptWithStorageKey(keyHolder.encryptedMacKey);
                _macKey = new SecretKeySpec(((ByteString) rawMacKey).data, "HmacSHA256");
                Base64Util.zeroize(((ByteString) rawMacKey).data);
                // the key is cached only while a timer is scheduled
                if (keyCacheTimer == null) {
                    keyCacheTimer = new Timer();
                    KeyCacheTask keyCacheTask = new KeyCacheTask(this);
                    // The task runs once, 1200 ms after scheduling.
                    keyCacheTimer.schedule(keyCacheTask, 1200);
                    macKey = _macKey;
                }
                return _macKey;
            }
            // Cache hit with a pending timer: the old timer is cancelled and a fresh 1200 ms task
            // is scheduled, so each use pushes the expiry back. For example, uses at 0 and 1000 ms
            // leave the task due at about 2200 ms.
            Timer timer = keyCacheTimer;
            if (timer != null) {
                timer.cancel();
                keyCacheTimer.purge();
                keyCacheTimer = new Timer();
                KeyCacheTask keyCacheTask = new KeyCacheTask(this);
                keyCacheTimer.schedule(keyCacheTask, 1200);
                macKey = _macKey;
            }
        }
        return _macKey;
    }

    /**
     * The message is cloned before its bytes are taken, and the result is always the 32-byte
     * HMAC-SHA256 tag.
     */
    public final ByteSequence hmacSha256(ByteSequence message, SecretKeySpec hmacKey) {
        try {
            Mac sha256Hmac = Mac.getInstance("HmacSHA256");
            sha256Hmac.init(hmacKey);
            byte[] messageCopy = message.clone().toByteArray();
            return new ByteString(sha256Hmac.doFinal(messageCopy));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            ((EventDispatcher) eventListener).report(ACSEventEnum.ACS_FAILURE,
                    ACSFailureEnum.DEVICE_COMPROMISED.toString(),
                    ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.HMAC)
            );
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.HMAC));
        }
    }

    /**
     * Returns the encoded device certificate, or null when no device key pair exists. The
     * certificate is fetched twice, which loads the key store twice.
     */
    public final ByteSequence getDeviceCertBytes() {
        ByteSequence certBytes;
        try {
            if (this.getCertificate(DEVICE_KEY_ALIAS) == null) {
                return null;
            }
            certBytes = new ByteString(this.getCertificate(DEVICE_KEY_ALIAS).getEncoded());
        } catch (CertificateEncodingException e) {
            ((EventDispatcher) eventListener).report(ACSEventEnum.ACS_FAILURE,
                    ACSFailureEnum.DEVICE_COMPROMISED.toString(),
                    ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.GET_CERT_DIGEST)
            );
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.GET_CERT_DIGEST));
        }
        return certBytes;
    }

    /**
     * Unlike getDeviceCertBytes, a missing certificate becomes a SecurityException here, without a
     * report.
     */
    public final ByteSequence getDeviceCertDigest() {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            ByteSequence certBytes = getDeviceCertBytes();
            if (certBytes == null) {
                throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.GET_DEVICE_CERT_DIGEST));
            }
            return new ByteString(digest.digest(((ByteString) certBytes).data));
        } catch (NoSuchAlgorithmException e) {
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.GET_DEVICE_CERT_DIGEST));
        }
    }

    // input layout: message || 256-byte RSA signature
    public final ByteSequence verifySignedData(ByteSequence signedData) {
        try {
            // The 256 bytes are one 2048-bit RSA signature. For a 300-byte input, the message is
            // bytes 0..44 and the signature is bytes 44..300.
            ByteSequence message = ((ByteString) signedData).slice(0, ((ByteString) signedData).data.length - 256);
            ByteSequence signature = ((ByteString) signedData).slice(((ByteString) signedData).data.length - 256, ((ByteString) signedData).data.length);
            // Verifies against the device certificate's public key, so data signed with the device
            // private key, as signWithDeviceKey does, passes.
            Certificate deviceCert = getCertificate(DEVICE_KEY_ALIAS);
            if (deviceCert == null) {
                // A missing certificate is routed to the InvalidKeyException handler so that it is
                // reported as a device compromise.
                throw new InvalidKeyException();
            }

            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(deviceCert);
            sig.update(((ByteString) message).data);
            // A bad signature throws the same codes as an unavailable algorithm, without a report.
            if (!sig.verify(((ByteString) signature).data)) {
                throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.VERIFY_SIGNED_DATA,
                        ErrorCodes.CertificateMacError.MAC_MISMATCH));
            } else {
                return message;
            }
        } catch (NoSuchAlgorithmException | SignatureException e) {
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.VERIFY_SIGNED_DATA,
                    ErrorCodes.CertificateMacError.MAC_MISMATCH));
        } catch (InvalidKeyException e) {
            ((EventDispatcher) eventListener).report(ACSEventEnum.ACS_FAILURE,
                    ACSFailureEnum.DEVICE_COMPROMISED.toString(),
                    ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.VERIFY_SIGNED_DATA,
                            ErrorCodes.CertificateMacError.INVALID_KEY)
            );
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.VERIFY_SIGNED_DATA,
                    ErrorCodes.CertificateMacError.INVALID_KEY));
        }
    }

    /**
     * Produces a 256-byte SHA256withRSA signature, the trailer verifySignedData splits off.
     */
    public final ByteSequence signWithDeviceKey(ByteSequence data) {
        try {
            KeyStore keyStore = getKeyStore();
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign((PrivateKey) keyStore.getKey(DEVICE_KEY_ALIAS, null));
            sig.update(((ByteString) data).data);
            return new ByteString(sig.sign());
        } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException |
                 SignatureException | InvalidKeyException e) {
            ((EventDispatcher) eventListener).report(ACSEventEnum.ACS_FAILURE,
                    ACSFailureEnum.DEVICE_COMPROMISED.toString(),
                    ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.SIGN)
            );
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.SIGN));
        }
    }


    // result layout: hmac(32) || iv(16) || AES-CBC ciphertext
    public final ByteSequence wrapKey(ByteSequence encryptionKey) {
        // A fresh 16-byte IV per call. The wrap key decrypted next has its bytes zeroed by
        // aesCrypt.
        ByteSequence iv = CryptoHelpers.generateRandomBytes(16);
        ByteSequence wrapKey = decryptWithStorageKey(keyHolder.encryptedWrapKey);
        ByteString encryptedKey = new ByteString(aesCrypt(((ByteString) encryptionKey).data, ((ByteString) wrapKey).data, ((ByteString) iv).data, Cipher.ENCRYPT_MODE));
        // For a 32-byte key, the IV plus ciphertext here is 16+48=64 bytes, and the result is
        // 32+64=96 bytes with the MAC covering the last 64.
        ByteSequence ivAndKey = ((ByteString) iv.clone()).append(encryptedKey);
        return ((ByteString) hmacSha256(ivAndKey, getMacKey())).append(ivAndKey);
    }

    /**
     * Reads the layout wrapKey writes: bytes 0..32 are the MAC, 32..48 the IV and the rest
     * ciphertext, and the MAC is recomputed over everything from byte 32. The AES key comes from
     * rsaEncryptedKey under the storage key, not from keyHolder.
     */
    public final ByteSequence unwrapAndDecrypt(ByteSequence rawEncryptedKey, ByteSequence rsaEncryptedKey) {
        ByteString key = null;
        try {
            ByteSequence mac = rawEncryptedKey.slice(0, 32);
            ByteSequence encryptedKey = rawEncryptedKey.slice(32, rawEncryptedKey.size());
            ByteSequence encryptedKeyAfterPadding = rawEncryptedKey.slice(48, rawEncryptedKey.size());
            ByteSequence iv = rawEncryptedKey.slice(32, 48);
            ByteString actualMac = (ByteString) hmacSha256(encryptedKey, getMacKey());
            // The MAC is compared before any decryption, so a mismatch skips both RSA and AES and
            // throws without a report.
            if (actualMac.contentEquals(mac)) {
                key = new ByteString(rsaDecrypt(rsaEncryptedKey.toByteArray(), STORAGE_KEY_ALIAS));
                // now that the mac has been validated, we decrypt
                return new ByteString(aesCrypt(encryptedKeyAfterPadding.toByteArray(), key.toByteArray(), iv.toByteArray(), Cipher.DECRYPT_MODE));
            }
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.MAC_UNWRAP_AND_DECRYPT));
        } finally {
            if (key != null) {
                key.wipe();
            }
        }
    }

    /**
     * Each alias is deleted in its own try, so a failure on the storage key still lets the device
     * key be removed, and all errors are discarded.
     */
    public final void deleteKeys() {
        try {
            getKeyStore().deleteEntry(STORAGE_KEY_ALIAS);
        } catch (Exception ignore) {
        }
        try {
            getKeyStore().deleteEntry(DEVICE_KEY_ALIAS);
        } catch (Exception ignore) {
        }
    }

    // input layout: hmac(32) || RSA-encrypted AES key(256) || AES-CBC ciphertext with zero iv
    public final ByteSequence unwrapMessage(ByteSequence wrappedMessage) {
        // For a 320-byte input, the MAC is bytes 0..32, the RSA-encrypted key 32..288 and the
        // ciphertext 288..320, and the MAC covers bytes 32..320.
        ByteSequence mac = wrappedMessage.slice(0, 32);
        ByteSequence wrappedMsg = wrappedMessage.slice(32, wrappedMessage.size());
        ByteSequence ksMessage = wrappedMessage.slice(32, 288);
        ByteSequence encryptedMsg = wrappedMessage.slice(288, wrappedMessage.size());
        ByteString calculatedMac = (ByteString) hmacSha256(wrappedMsg, getMacKey());
        // MessageDigest.isEqual compares the tags in constant time.
        if (MessageDigest.isEqual(calculatedMac.getData(), mac.getData())) {
            ByteSequence key = decryptWithDeviceKey(ksMessage);
            try {
                // Decrypts with an all-zero 16-byte IV, as the message layout prescribes.
                return new ByteString(aesCrypt(encryptedMsg.toByteArray(), ((ByteString) key).data, new byte[16], Cipher.DECRYPT_MODE));
            } finally {
                encryptedMsg.wipe();
                ksMessage.wipe();
                Base64Util.zeroize(((ByteString) key).data);
            }
        } else {
            // A MAC mismatch throws without reporting and without using the device key.
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.KeyStoreError.MAC_UNWRAP_MESSAGE_AND_CHECK_MAC));
        }
    }


}
