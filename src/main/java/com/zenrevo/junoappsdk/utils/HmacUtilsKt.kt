package com.zenrevo.junoappsdk.utils

import app.logging7.CDLog
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Creates HmacSHA 256 signature.
 *
 * @param dataToSign Data to calculate hmac.
 * @param secretKey Key to calculate hmac.
 */
fun hmacSha256(dataToSign: ByteArray, secretKey: ByteArray): ByteArray {
    // A new Mac on each call means calls share no state.
    val macInstance = Mac.getInstance(Algorithm.HMAC_SHA256.algorithmName).apply {
        // An empty secretKey makes SecretKeySpec throw IllegalArgumentException.
        init(SecretKeySpec(secretKey, Algorithm.HMAC_SHA256.algorithmName))
    }

    return macInstance.doFinal(dataToSign).also {
        CDLog.debug("getHMACSHA256Signature: dataToSign=${dataToSign.toHexString()}")
    }
}

/**
 * Checks HmacSHA 256 signature.
 *
 * @param dataToSign Data to calculate hmac.
 * @param secretKey Key to calculate hmac.
 * @param targetSignature code to compare calculated hmac with
 */
fun verifyHmacSha256(dataToSign: ByteArray, secretKey: ByteArray, targetSignature: ByteArray): Boolean {
    // This recomputes the signature and compares the bytes, so a target of another length is
    // always false.
    return MessageDigest.isEqual(hmacSha256(dataToSign, secretKey).also {
        CDLog.debug("verifyHMACSHA256Signature: target=${targetSignature.toHexString()}")
    }, targetSignature)
}
