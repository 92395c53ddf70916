/*
 * Keeps an auth token encrypted with an RSA key pair held in the Android Keystore under KEK_ALIAS.
 * The ciphertext lives both in memory and as an encoded string in KeyValueStorage under
 * "authToken". The constructor loads the keystore, creates the key pair when the alias is missing
 * or has no certificate, then reloads any saved ciphertext. storeToken encrypts with the public
 * key and getToken decrypts with the private key, both using RSA-OAEP with SHA-256. Checked crypto
 * and I/O exceptions are rethrown as IllegalStateException.
 */
package app.keyapi;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.auth.AuthTokenStorage;
import storage.KeyValueStorage;
import app.util.check.CodeLabelFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public final class KeystoreTokenStore implements AuthTokenStorage {

    private static final String KEK_ALIAS = "keyless.authToken.KEK";
    private static final String KEY_AUTH_TOKEN = "authToken";

    public final KeyStore keyStore;
    public final String provider;
    public final KeyValueStorage storage;
    public byte[] encryptedToken;

    public KeystoreTokenStore(KeyValueStorage storage) {
        this.storage = storage;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded, with null parameters, before aliases or entries
            // can be read.
            keyStore.load(null);
            provider = "AndroidKeyStoreBCWorkaround";
            // Key generation runs before restoreToken, so any saved ciphertext is paired with an
            // existing key pair.
            if (!keyStore.containsAlias(KEK_ALIAS) || keyStore.getCertificate(KEK_ALIAS) == null) {
                generateKek();
            }
            restoreToken();
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void storeToken(final String token) {
        try {
            // Fetched without protection parameters. The cast requires the alias to hold a private
            // key entry, which generateKek creates.
            KeyStore.PrivateKeyEntry kek = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEK_ALIAS, null);

            Cipher inCipher = Cipher.getInstance("RSA/None/OAEPWITHSHA-256ANDMGF1PADDING", provider);
            inCipher.init(Cipher.ENCRYPT_MODE, kek.getCertificate().getPublicKey());

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inCipher);
            cipherOutputStream.write(token.getBytes(Charset.defaultCharset()));
            // RSA encrypts only at doFinal, which close() triggers. Reading the output before
            // closing would give no ciphertext.
            cipherOutputStream.close();

            // The in-memory copy is updated together with storage, so getToken and hasToken
            // reflect the new token without re-reading storage.
            encryptedToken = outputStream.toByteArray();
            storage.put(KEY_AUTH_TOKEN, CodeLabelFormatter.encode(encryptedToken));
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException
                | NoSuchProviderException | NoSuchPaddingException | InvalidKeyException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getToken() {
        // This is null until a token is stored or restored. Callers should check hasToken first,
        // since a null array fails when the input stream is created.
        byte[] input = encryptedToken;

        try {
            KeyStore.PrivateKeyEntry kek = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEK_ALIAS, null);
            Cipher output = Cipher.getInstance("RSA/None/OAEPWITHSHA-256ANDMGF1PADDING", provider);

            output.init(Cipher.DECRYPT_MODE, kek.getPrivateKey());

            CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(input), output);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;

            // Decrypted bytes are read one at a time until end of stream, then copied from the
            // list into a plain array.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            return new String(bytes, Charset.defaultCharset());
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException
                 | NoSuchProviderException | NoSuchPaddingException | InvalidKeyException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void generateKek() {
        try {
            Calendar now = Calendar.getInstance();
            // The key is valid from the epoch (Date(0)) until 80 years after generation.
            now.add(Calendar.YEAR, 80);
            // The purposes, SHA-256 digest and OAEP padding declared here must match the
            // transformation used in storeToken and getToken, or the keystore rejects the key for
            // that cipher.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    KEK_ALIAS,
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setCertificateSubject(new X500Principal("CN=DRAMEVIK"))
                    .setCertificateSerialNumber(BigInteger.TEN)
                    .setKeyValidityStart(new Date(0))
                    .setKeyValidityEnd(now.getTime())
                    .build();
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

            keyPairGenerator.initialize(spec);
            keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            throw new IllegalStateException(e);
        }
    }

    public void restoreToken() {
        String base64 = storage.get(KEY_AUTH_TOKEN, null);
        if (base64 != null) {
            // Decoded with the same formatter that storeToken used to encode it. A missing entry
            // leaves encryptedToken null, so hasToken reports false.
            encryptedToken = CodeLabelFormatter.decode(base64);
        }
    }

    @Override
    public boolean hasToken() {
        return encryptedToken != null;
    }
}
