/*
 * Holds process-wide SDK settings, credentials, client callbacks and the logger in one singleton.
 * decodedToken is rebuilt on every read from accessToken and publicKey: the RSA key checks the JWS
 * signature, then the token's "cipher" claim is decrypted with the same key and parsed into a
 * TokenProfile paired with the "exp" claim. Any missing input, failed check or exception gives
 * null. accessToken and publicKey must be set before decodedToken is read, and applicationContext
 * must be assigned before any read, or it throws.
 */
package com.zenrevo.junoappsdk

import android.content.Context
import android.util.Base64
import com.zenrevo.junoappsdk.model.TokenProfile
import com.zenrevo.junoappsdk.utils.createMoshiBuilder
import com.zenrevo.junoappsdk.utils.decryptWithPublicKey
import com.zenrevo.junoappsdk.utils.randomString
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.JWSVerifier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import app.logging7.CDLog
import app.logging7.Logger2
import sdk.CBPeripheral
import sdk.TokenProfileInfo
import com.nimbusds.jose.crypto.factories.DefaultJWSVerifierFactory as JwsVerifierFactory

/**
 * Responsible for storing all global variables
 */
internal object SdkState {
    var appKey = ""
    var clientSecret = ""
    var accessToken = ""
    var publicKey = ""
    /**
     * Fixed once per process: "cd" followed by the 11-character string from randomString.
     */
    var sessionTag = "cd" + randomString(11, false, true)
    var cipherKey = ""
    var userName = ""
    var accountId = ""

    /**
     * Whether the SDK is enabled
     */
    var isEnabled: Boolean = true
        /**
         * Only code inside this object can change this flag.
         */
        private set

    /**
     * App context
     */
    lateinit var applicationContext: Context

    val decodedToken: TokenProfileInfo?
        get() {
            // Nothing is cached, so each read repeats signature verification and decryption and
            // reflects the current accessToken and publicKey.
            return decodeToken(accessToken, publicKey)
        }


    /**
     * Handles result received by clients
     */
    var onAuthResult: ((CBPeripheral) -> Unit)? = null
    var onSuccessResult: ((CBPeripheral) -> Unit)? = null
    var onFailureResult: ((CBPeripheral) -> Unit)? = null
    var onErrorResult: ((CBPeripheral) -> Unit)? = null

    /**
     * Handles progress received by clients
     */
    var onProgress: ((Int) -> Unit)? = null
        /**
         * Outside code can read this callback but only this object can assign it.
         */
        private set


    /**
     * Verifies the token signature and extracts expiration and profile (roles & permissions)
     * @param token
     * @param key1
     * @return tokenProfileInfo
     */
    private fun decodeToken(token: String, key1: String): TokenProfileInfo? {

        var tokenProfileInfo: TokenProfileInfo? = null
        try {
            // An empty token or key returns null without logging.
            if (token.isEmpty() || key1.isEmpty()) {
                return tokenProfileInfo
            }
            // key1 must be Base64 of a DER X.509 SubjectPublicKeyInfo RSA key, or generatePublic
            // throws.
            val byteArray = Base64.decode(key1, Base64.DEFAULT)
            val keySpecX509 = X509EncodedKeySpec(byteArray)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(keySpecX509)
            val jwsVerifierFactory = JwsVerifierFactory()
            val signedJWT = JWSObject.parse(token)
            // The verifier type follows the algorithm in the token header, so a header the RSA key
            // cannot serve throws here.
            val jwsVerifier: JWSVerifier = jwsVerifierFactory.createJWSVerifier(signedJWT.header, publicKey)
            if (signedJWT.verify(jwsVerifier)) {
                // A missing or differently typed claim makes the cast throw, which ends in the
                // catch with a null result.
                val cipher =
                    signedJWT.payload.toJSONObject()["cipher"] as String
                val exp =
                    signedJWT.payload.toJSONObject()["exp"] as Long
                val moshiBuilder: Moshi = createMoshiBuilder().build()

                val jsonAdapter: JsonAdapter<TokenProfile> =
                    moshiBuilder.adapter(TokenProfile::class.java)

                val cipherByte = Base64.decode(cipher, Base64.DEFAULT)
                val key2 = Base64.decode(key1, Base64.DEFAULT)
                val decrypted =
                    decryptWithPublicKey(cipherByte, key2)
                val tokenProfile =
                    jsonAdapter.fromJson(String(decrypted, Charsets.UTF_8))
                if (tokenProfile != null) {
                    // A JSON body that Moshi reads as null leaves the result null.
                    tokenProfileInfo = TokenProfileInfo(exp, tokenProfile)
                    return tokenProfileInfo
                }
            }
        } catch (e: Exception) {
            // Every parse, key or decryption failure is logged and swallowed, so callers only see
            // null.
            CDLog.error("decodeToken: ${e.stackTraceToString()}")
        }
        return tokenProfileInfo
    }

    private val noOpLogger = object : Logger2 {
        override fun error(tag: String, e: String) {}

        override fun debug(tag: String, d: String) {}

        override fun info(tag: String, i: String) {}

        override fun warn(tag: String, w: String) {}
    }

    /**
     * Defaults to a logger that drops every message, and only this object can replace it.
     */
    var logger: Logger2 = noOpLogger
        private set

}
