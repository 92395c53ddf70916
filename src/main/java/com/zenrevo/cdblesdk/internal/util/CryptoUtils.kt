/*
 * Encrypts and decrypts byte arrays with AES-GCM and encrypts with DES-ECB. Each function returns
 * null on any exception and logs a warning instead of throwing.
 */
package com.zenrevo.cdblesdk.internal.util

import android.annotation.SuppressLint
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Any null input, a key that is not 16, 24 or 32 bytes, or a failed tag check makes this return
 * null.
 */
internal fun decryptAes(data: ByteArray?, key: ByteArray?, iv: ByteArray?, aad: ByteArray?): ByteArray? {
  return try {
    Cipher
      .getInstance("AES/GCM/NoPadding")
      .apply {
        // 128 is the tag length in bits, so the last 16 bytes of data must be the tag.
        val spec = GCMParameterSpec(128, iv)
        val cryptoKey = SecretKeySpec(key, "AES")
        init(Cipher.DECRYPT_MODE, cryptoKey, spec)
        // AAD has to be fed before doFinal, so it is added inside the init block.
        aad ?.let { updateAAD(it) }
      }
      .run { doFinal(data) }
  } catch (e:Exception){
    AppLogger.logWarning(tag = "CryptoUtils.kt", msg = "decryptAES: ", tr = e)
    null
  }
}

/**
 * The output is the ciphertext followed by a 16-byte tag, e.g. 10 bytes in give 26 bytes out.
 */
internal fun encryptAes(data: ByteArray?, key: ByteArray?, iv: ByteArray?, aad: ByteArray?): ByteArray? {
  return try {
    Cipher
      .getInstance("AES/GCM/NoPadding")
      .apply {
        val spec = GCMParameterSpec(128, iv)
        val cryptoKey = SecretKeySpec(key, "AES")
        init(Cipher.ENCRYPT_MODE, cryptoKey, spec)
        aad ?.let { updateAAD(it) }
      }
      .run { doFinal(data) }
  } catch (e: Exception){
    AppLogger.logWarning(tag = "CryptoUtils.kt", msg = "encryptAES: ", tr = e)
    null
  }
}

@SuppressLint("GetInstance")
internal fun encryptDes(data: ByteArray, key: ByteArray): ByteArray? {
    return try {
        // DESKeySpec uses the first 8 bytes of key and throws for shorter keys, which ends in
        // null.
        val secretKey = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key))
        // PKCS5 padding rounds output up to the next multiple of 8, e.g. 10 bytes become 16.
        return Cipher.getInstance("DES/ECB/pkcs5padding").run {
            init(Cipher.ENCRYPT_MODE, secretKey)
            doFinal(data)
        }
    } catch (e: Exception) {
        AppLogger.logWarning(tag = "CryptoUtils.kt", msg = "encryptDES3: ", tr = e)
        null
    }
}
