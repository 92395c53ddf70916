package com.zenrevo.junoappsdk.utils

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts originalData with an RSA public key
 *
 * @param originalData original data to be encoded
 * @param publicKeyData RSA public key in DER format
 */
fun encryptWithPublicKey(originalData: ByteArray, publicKeyData: ByteArray): ByteArray {
    val publicKeySpec = X509EncodedKeySpec(publicKeyData)

    val keyFactory = KeyFactory.getInstance("RSA")
    val publicKey: PublicKey = keyFactory.generatePublic(publicKeySpec)

    // The same cipher serves every chunk because doFinal resets it to its initialized state.
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)

    val output = ByteArrayOutputStream()

    // With a 2048-bit key, 245 is the PKCS#1 v1.5 limit: 256 minus 11 padding bytes. Each chunk
    // becomes one 256-byte block.
    originalData.chunked(245).forEach {
        output.write(cipher.doFinal(it))
    }

    return output.toByteArray()
}

/**
 * Decrypts cipherData with an RSA public key
 *
 * @param cipherData data encoded with the matching private key
 * @param publicKeyData RSA public key in DER format
 */
fun decryptWithPublicKey(cipherData: ByteArray, publicKeyData: ByteArray): ByteArray {
    val publicKeySpec = X509EncodedKeySpec(publicKeyData)

    val keyFactory = KeyFactory.getInstance("RSA")
    val publicKey: PublicKey = keyFactory.generatePublic(publicKeySpec)

    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")

    val output = ByteArrayOutputStream()

    cipher.init(Cipher.DECRYPT_MODE, publicKey)

    // These 256-byte blocks match the block size that encryptWithPublicKey writes.
    cipherData.chunked(256).forEach {
        output.write(cipher.doFinal(it))
    }

    return output.toByteArray()
}
