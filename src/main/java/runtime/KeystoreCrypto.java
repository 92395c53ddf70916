package runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import io.raltato.internal.KeyNotFoundException;
import io.raltato.internal.KeyPairNotFoundException;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Enumeration;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Cryptographic operations relying on the Android KeyStore.
 */
public class KeystoreCrypto {

  /**
   * Generate an EC (secp256r1) key pair and store it in the KeyStore
   *
   * @param keyName                     the alias of the key to generate
   * @param authRequired                true if a known user has to be authenticated before using the generated keypair
   * @param unlockedDeviceRequired      true if the device has to be unlocked to use the key (API 28+)
   * @param fingerprintEnrollChangeSafe if true, then the key will be invalidated in the case of new fingerprint enrollment (API 28+)
   */
  public KeyPair generateEcKeyPair(String keyName, boolean authRequired, boolean unlockedDeviceRequired, boolean fingerprintEnrollChangeSafe)
    throws
    NoSuchProviderException,
    NoSuchAlgorithmException,
    InvalidAlgorithmParameterException {
    // The key is created inside the AndroidKeyStore under keyName, and only its handle is
    // returned.
    KeyPairGenerator generator = KeyPairGenerator.getInstance(
      KeyProperties.KEY_ALGORITHM_EC,
      "AndroidKeyStore"
    );
    // Unlocked-device and enrollment flags apply only from API 28. Below that they are ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      KeyGenParameterSpec.Builder spec = withUnlockedRequirement(ecKeyGenSpec(keyName), authRequired, unlockedDeviceRequired);

      KeyGenParameterSpec finalized = spec
        .setInvalidatedByBiometricEnrollment(fingerprintEnrollChangeSafe)
        .setIsStrongBoxBacked(true)
        .build();
      try {
        generator.initialize(finalized);
        return generator.generateKeyPair();
      } catch (StrongBoxUnavailableException e) {
        generator.initialize(spec.setIsStrongBoxBacked(false).build());
        return generator.generateKeyPair();
      }
    } else {
      generator.initialize(withAuthRequirement(ecKeyGenSpec(keyName), authRequired).build());
      return generator.generateKeyPair();
    }
  }

  /**
   * Generate an RSA-2048 key pair and store it in the KeyStore
   *
   * @param keyName                the alias of the key to generate
   * @param authRequired           true if a known user has to be authenticated before using the generated keypair
   * @param unlockedDeviceRequired true if the device has to be unlocked to use the key (API 28+)
   */
  public KeyPair generateRsaKeyPair(String keyName, boolean authRequired, boolean unlockedDeviceRequired) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
    KeyPairGenerator generator = KeyPairGenerator.getInstance(
      KeyProperties.KEY_ALGORITHM_RSA,
      "AndroidKeyStore"
    );
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      KeyGenParameterSpec.Builder spec = withUnlockedRequirement(rsaKeyGenSpec(keyName), authRequired, unlockedDeviceRequired);

      KeyGenParameterSpec finalized = spec
        .setIsStrongBoxBacked(true)
        .build();
      try {
        generator.initialize(finalized);
        return generator.generateKeyPair();
      } catch (StrongBoxUnavailableException e) {
        generator.initialize(spec.setIsStrongBoxBacked(false).build());
        return generator.generateKeyPair();
      }
    } else {
      generator.initialize(withAuthRequirement(rsaKeyGenSpec(keyName), authRequired).build());
      return generator.generateKeyPair();
    }
  }

  /**
   * Generate an AES-256/GCM Secret Key and store it in the KeyStore
   *
   * @param keyName                the alias of the key to generate
   * @param authRequired           true if a known user has to be authenticated before using the generated key
   * @param unlockedDeviceRequired true if the device has to be unlocked to use the key (API 28+)
   */
  public SecretKey generateAesKey(String keyName, boolean authRequired, boolean unlockedDeviceRequired) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
    KeyGenerator generator = KeyGenerator.getInstance(
      KeyProperties.KEY_ALGORITHM_AES,
      "AndroidKeyStore"
    );
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      KeyGenParameterSpec.Builder spec = withUnlockedRequirement(aesKeyGenSpec(keyName), authRequired, unlockedDeviceRequired);

      KeyGenParameterSpec finalized = spec
        .setIsStrongBoxBacked(true)
        .build();
      try {
        generator.init(finalized);
        return generator.generateKey();
      } catch (StrongBoxUnavailableException e) {
        generator.init(spec.setIsStrongBoxBacked(false).build());
        return generator.generateKey();
      }
    } else {
      generator.init(withAuthRequirement(aesKeyGenSpec(keyName), authRequired).build());
    }
    return generator.generateKey();
  }

  /**
   * Signs a UTF-8 string with SHA256withECDSA using the given private key
   *
   * @param message    the text to sign
   * @param privateKey the private key
   * @return the hex encoded signature
   * @throws NoSuchAlgorithmException if the version of SHA256 is not implemented
   * @throws InvalidKeyException      if the key is invalid
   */
  public String signString(String message, PrivateKey privateKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
    return signText(message, getSignature(privateKey));
  }

  /**
   * Returns a signature that can be used for signing
   *
   * @param key the private key
   * @return A signature object that should be used for signing
   * @throws NoSuchAlgorithmException if the version of SHA256 is not implemented
   * @throws InvalidKeyException      if the key is invalid
   */
  public Signature getSignature(PrivateKey key) throws NoSuchAlgorithmException, InvalidKeyException {
    return createSignature(key, false);
  }

  public Signature createSignature(PrivateKey key, boolean noHash) throws NoSuchAlgorithmException, InvalidKeyException {
    // NONEwithECDSA signs the bytes as given, so the caller must pass a digest. The EC key spec
    // allows both digests.
    Signature s = Signature.getInstance(noHash ? "NONEwithECDSA" : "SHA256withECDSA");
    s.initSign(key);
    return s;
  }

  /**
   * Converts a string to a byte array and then signs it with a signature object
   *
   * @param unsignedString unicode
   * @param signObj        signature instance
   * @return the hex encoded signature
   */
  public String signText(String unsignedString, Signature signObj) throws SignatureException {
    byte[] bytes = unsignedString.getBytes(StandardCharsets.UTF_8);
    return signBytes(bytes, signObj);

  }

  public String signBytes(byte[] unsignedBytes, Signature signObj) throws SignatureException {
    signObj.update(unsignedBytes);
    // sign resets the Signature, so signObj can be reused for another message. The result is a
    // DER-encoded signature shown as hex.
    byte[] signedBytes = signObj.sign();
    return HexUtils.bytesToHex(signedBytes);
  }

  /**
   * Save an identity in user preferences
   *
   * @param appCtx   pass in the application context
   * @param identity full vouch identity
   */
  public void storeIdentity(Context appCtx, String identity) {
    SharedPreferences.Editor editor = AppUtils.getPrefs(appCtx).edit();
    // Shares this key with loadIdentity and clearIdentity. apply writes asynchronously.
    editor.putString("ledgr-vouch-identity", identity);
    editor.apply();
  }


  /**
   * Verifies a signed message with the given public key, using
   * SHA256withECDSA for an {@link ECPublicKey} and SHA256withRSA otherwise.
   *
   * @param message   a unicode string that was signed
   * @param signature a hex string representing the fields signature
   * @param key       The public key that verifies that the sender signed the field
   * @return true if the signature is verified
   * @throws NoSuchAlgorithmException if the version of SHA256 is not implemented
   * @throws InvalidKeyException      if the key is incorrect
   */
  public boolean verifySignature(String message,
                                 String signature,
                                 PublicKey key) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {

    // The algorithm follows the key type, so an RSA key is checked with SHA256withRSA.
    Signature sig = Signature.getInstance(key instanceof ECPublicKey ? "SHA256withECDSA" : "SHA256withRSA");
    sig.initVerify(key);
    byte[] messageBytes = message.getBytes(StandardCharsets.UTF_8);
    sig.update(messageBytes);

    // A malformed hex signature throws IllegalArgumentException instead of returning false.
    return sig.verify(HexUtils.hexToBytes(signature));
  }

  /**
   * Clear saved identity
   *
   * @param appCtx pass the application context
   */
  public void clearIdentity(Context appCtx) {
    SharedPreferences.Editor editor = AppUtils.getPrefs(appCtx).edit();
    editor.remove("ledgr-vouch-identity");
    editor.apply();
  }


  public void deleteAllKeys() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
    KeyStore keyStore = loadKeyStore();
    Enumeration<String> aliases = keyStore.aliases();
    // Deletes every alias in the app's AndroidKeyStore, not only keys made by this class.
    while (aliases.hasMoreElements()) {
      String alias = aliases.nextElement();
      keyStore.deleteEntry(alias);
    }
  }

  /**
   * Delete an existing key from the KeyStore
   *
   * @param keyName the key alias
   */
  public void deleteKey(String keyName) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
    KeyStore keyStore = loadKeyStore();
    keyStore.deleteEntry(keyName);
  }

  /**
   * Encrypt data using RSA/ECB/OAEPWithSHA-256AndMGF1Padding encryption
   *
   * @param data      the text to encrypt, encoded as UTF-8
   * @param publicKey the RSA public key to encrypt with
   * @return hex encoded ciphertext
   */
  public String encryptRsa(String data, PublicKey publicKey) throws
    NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
    // With a 2048-bit key and SHA-256 OAEP, plaintext is limited to 256-2*32-2 = 190 UTF-8 bytes.
    byte[] secret = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
    String encoded = HexUtils.bytesToHex(secret);
    return encoded;
  }

  /**
   * Encrypt data using AES/GCM/NoPadding encryption
   *
   * @param data   the plaintext bytes
   * @param secret the secret key
   * @return the ciphertext together with the generated iv
   */
  public EncryptedData encryptAes(byte[] data, SecretKey secret) throws
    NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    // No IV is passed because the keystore key requires randomized encryption. The cipher
    // generates the IV and getIV reads it back.
    cipher.init(Cipher.ENCRYPT_MODE, secret);
    // The GCM tag is appended to the ciphertext.
    byte[] ciphertext = cipher.doFinal(data);
    byte[] iv = cipher.getIV();
    return new EncryptedData(ciphertext, iv);
  }

  public byte[] encrypt(String alias, byte[] data) throws
    UnrecoverableKeyException,
    CertificateException,
    KeyStoreException,
    IOException,
    NoSuchAlgorithmException,
    KeyNotFoundException,
    NoSuchPaddingException,
    IllegalBlockSizeException,
    BadPaddingException,
    InvalidKeyException {
    SecretKey key = getSecretKey(alias);
    // With the keystore's 12-byte IV, 10 bytes of plaintext give 1+12+10+16 = 39 bytes.
    return joinEncryptedData(encryptAes(data, key));
  }

  /**
   * Convenience method for decrypting with stored key
   *
   * @param keyName the keystore alias
   * @param data    iv length byte, iv and ciphertext, as produced by {@link #encrypt(String, byte[])}
   */
  public byte[] decrypt(String keyName, byte[] data) throws
    NoSuchPaddingException,
    NoSuchAlgorithmException,
    InvalidKeyException,
    BadPaddingException,
    IllegalBlockSizeException,
    UnrecoverableKeyException,
    CertificateException,
    KeyStoreException,
    IOException,
    KeyNotFoundException,
    InvalidAlgorithmParameterException {
    SecretKey secret = getSecretKey(keyName);
    EncryptedData encrypted = splitEncryptedData(data);
    // A wrong key or altered data fails in decryptAes with AEADBadTagException.
    return decryptAes(encrypted.getCiphertext(), encrypted.getIv(), secret);
  }

  /**
   * Decrypt an AES/GCM/NoPadding encrypted ciphertext
   *
   * @param ciphertext the ciphertext
   * @param iv         the iv used in encryption
   * @param secret     the secret key
   */
  public byte[] decryptAes(byte[] ciphertext, byte[] iv, SecretKey secret) throws
    NoSuchPaddingException,
    NoSuchAlgorithmException,
    InvalidKeyException,
    BadPaddingException,
    IllegalBlockSizeException, InvalidAlgorithmParameterException {
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    // The 128-bit tag length must match the tag length used at encryption.
    GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
    cipher.init(Cipher.DECRYPT_MODE, secret, gcmParameterSpec);
    return cipher.doFinal(ciphertext);
  }

  public PublicKey getRsaPublicKey(String publicKey) throws InvalidKeySpecException, NoSuchAlgorithmException {
    return parsePublicKey("RSA", publicKey);
  }


  public PublicKey getEcPublicKey(String publicKey) throws InvalidKeySpecException, NoSuchAlgorithmException {
    return parsePublicKey("EC", publicKey);
  }

  /**
   * Convenience method for getting a key pair from the keyStore
   *
   * @param keyName the keyStore alias
   */
  public KeyPair getKeyPair(String keyName) throws
    CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, UnrecoverableKeyException, KeyPairNotFoundException {
    KeyStore keyStore = loadKeyStore();
    // Null when the alias is missing. An alias holding a secret key throws ClassCastException
    // here.
    PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyName, null);
    if (privateKey == null) {
      throw new KeyPairNotFoundException(String.format("Failed to get key pair: %s", keyName));
    }

    Certificate cert = keyStore.getCertificate(keyName);
    // The public key comes from the alias's certificate.
    PublicKey publicKey = cert.getPublicKey();
    return new KeyPair(publicKey, privateKey);
  }

  public SecretKey getSecretKey(String keyName) throws
    CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyNotFoundException {
    KeyStore keyStore = loadKeyStore();
    SecretKey key = (SecretKey) keyStore.getKey(keyName, null);
    if (key == null) {
      throw new KeyNotFoundException(String.format("Failed to get key: %s", keyName));
    } else {
      return key;
    }
  }

  public String loadIdentity(Context appCtx) {
    SharedPreferences sharedPrefs = AppUtils.getPrefs(appCtx);
    // Null if nothing has been stored or it has been cleared.
    String identity = sharedPrefs.getString("ledgr-vouch-identity", null);
    return identity;
  }

  /**
   * Generate randomness
   *
   * @param numOfBytes how many bytes to generate
   * @return a hex string representing the bytes
   */
  public String randomHex(int numOfBytes) {
    SecureRandom randomGen = new SecureRandom();
    // The hex result is twice as long: 16 bytes give 32 characters. Zero gives an empty string,
    // and a negative count throws NegativeArraySizeException.
    byte[] randomness = new byte[numOfBytes];
    randomGen.nextBytes(randomness);
    return HexUtils.bytesToHex(randomness);
  }


  private EncryptedData splitEncryptedData(byte[] data) {
    // This is an exclusive end index: a first byte of 12 means IV bytes 1 to 12 and ciphertext
    // from byte 13. An empty array throws ArrayIndexOutOfBoundsException here, outside the try.
    int lengthOfIv = data[0] + 1;
    try {
      // A negative length, or one past the end, makes a copy throw. That is reported as
      // IllegalArgumentException.
      byte[] iv = Arrays.copyOfRange(data, 1, lengthOfIv);
      byte[] ciphertext = Arrays.copyOfRange(data, lengthOfIv, data.length);
      return new EncryptedData(ciphertext, iv);
    } catch (Exception ex) {
      throw new IllegalArgumentException("Data is not valid encryption result", ex);
    }
  }

  @NonNull
  private KeyGenParameterSpec.Builder aesKeyGenSpec(String keyName) {
    return new KeyGenParameterSpec.Builder(keyName,
      KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
      .setKeySize(256)
      .setRandomizedEncryptionRequired(true)
      .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
      .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);
  }

  @NonNull
  private KeyGenParameterSpec.Builder ecKeyGenSpec(String keyName) {
    return new KeyGenParameterSpec.Builder(
      keyName,
      KeyProperties.PURPOSE_SIGN
    )
      .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
      .setDigests(
        KeyProperties.DIGEST_SHA256,
        KeyProperties.DIGEST_NONE
      );
  }

  @NonNull
  private KeyGenParameterSpec.Builder rsaKeyGenSpec(String keyName) {
    return new KeyGenParameterSpec.Builder(
      keyName,
      KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
    )
      .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, new BigInteger("010001", 16)))
      .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
      .setDigests(
        KeyProperties.DIGEST_SHA256,
        KeyProperties.DIGEST_SHA384,
        KeyProperties.DIGEST_SHA512);
  }

  private KeyStore loadKeyStore() throws
    KeyStoreException,
    CertificateException,
    IOException,
    NoSuchAlgorithmException {
    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    // AndroidKeyStore takes no stream and must be loaded before any lookup.
    keyStore.load(null);
    return keyStore;
  }

  // Layout: one byte iv length, then the iv, then the ciphertext
  private byte[] joinEncryptedData(EncryptedData encrypted) {
    // Stored in one signed byte, so IVs longer than 127 bytes would not split back correctly.
    byte lengthOfIv = (byte) encrypted.getIv().length;
    byte[] result = new byte[lengthOfIv + encrypted.getCiphertext().length + 1];
    result[0] = lengthOfIv;
    System.arraycopy(encrypted.getIv(), 0, result, 1, lengthOfIv);
    System.arraycopy(encrypted.getCiphertext(), 0, result, lengthOfIv + 1, encrypted.getCiphertext().length);
    return result;
  }

  private PublicKey parsePublicKey(String keyType, String publicKey) throws InvalidKeySpecException, NoSuchAlgorithmException {
    // Expects hex of a DER X.509 SubjectPublicKeyInfo. Odd-length or non-hex input throws
    // IllegalArgumentException.
    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(HexUtils.hexToBytes(publicKey));
    KeyFactory keyFactory = KeyFactory.getInstance(keyType);
    return keyFactory.generatePublic(keySpec);
  }

  @RequiresApi(api = Build.VERSION_CODES.P)
  private KeyGenParameterSpec.Builder withUnlockedRequirement(
    KeyGenParameterSpec.Builder builder,
    boolean authRequired,
    boolean unlockedDeviceRequired) {
    return withAuthRequirement(builder, authRequired)
      .setUnlockedDeviceRequired(unlockedDeviceRequired);
  }

  private KeyGenParameterSpec.Builder withAuthRequirement(
    KeyGenParameterSpec.Builder builder,
    boolean authRequired) {
    if (!authRequired) {
      // Without the flag, the builder keeps its default, which needs no user authentication.
      return builder;
    } else {
      return builder.setUserAuthenticationRequired(true);
    }
  }

  /**
   * Holds the given arrays by reference; nothing is copied.
   */
  public static class EncryptedData {
    private final byte[] ciphertext;
    private final byte[] iv;

    public EncryptedData(byte[] ciphertext, byte[] iv) {
      this.ciphertext = ciphertext;
      this.iv = iv;
    }

    public byte[] getCiphertext() {
      return ciphertext;
    }

    public byte[] getIv() {
      return iv;
    }
  }

}
