/*
 * OkHttp interceptor that reverses the request-side encryption on responses to requests that
 * RequestFlags marks as encrypted. It Base64-decodes the body, decrypts it with the SDK public
 * key, checks header "c" as an HMAC-SHA256 of the plaintext, and replaces the body with the
 * plaintext as JSON. Responses to unflagged requests pass through unchanged.
 */
package app.http

import android.util.Base64
import app.logging7.CDLog
import requestflags.RequestFlags
import com.zenrevo.junoappsdk.SdkState
import com.zenrevo.junoappsdk.network.http.exception.InvalidSignatureException
import com.zenrevo.junoappsdk.utils.decryptWithPublicKey
import com.zenrevo.junoappsdk.utils.hexToBytes
import com.zenrevo.junoappsdk.utils.verifyHmacSha256
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AbbResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var updatedResponse = chain.proceed(request)
        var rawBody: String? = null
        return try {
            if (RequestFlags.isEncrypted(request)) {
                val newBuilder = updatedResponse.newBuilder()
                // string() consumes the body, so the text is kept in rawBody in order to rebuild
                // the response if a later step fails.
                rawBody = updatedResponse.body?.string()
                val encryptedData = Base64.decode(rawBody, Base64.NO_WRAP)
                val afterDecrypted = decryptWithPublicKey(
                    encryptedData,
                    Base64.decode(SdkState.publicKey, Base64.DEFAULT)
                ).toString(Charsets.UTF_8)
                CDLog.info("AbbApiResponseInterceptor: afterDecrypted length=${afterDecrypted.length}")
                // A missing header is turned into an empty hex string before verification.
                val signature = updatedResponse.header("c") ?: ""
                if (!verifyHmacSha256(
                        dataToSign = afterDecrypted.toByteArray(),
                        secretKey = SdkState.publicKey
                            .toByteArray(),
                        targetSignature = signature.hexToBytes()
                    )
                ) {
                    throw InvalidSignatureException()
                }
                newBuilder.body(afterDecrypted.toResponseBody("application/json".toMediaType()))
                updatedResponse = newBuilder.build()
            }
            updatedResponse
        } catch (e: Exception) {
            // IOException and signature failures reach the caller; any other error, such as
            // invalid Base64, is logged and the response is returned with its original,
            // still-encrypted body.
            if (e is IOException || e is InvalidSignatureException) {
                throw e
            } else {
                CDLog.error("AbbApiResponseInterceptor: ${e.stackTraceToString()}")
            }
            val consumedBody = rawBody
            // Once the body has been read, the original stream cannot be read again, so a new body
            // is built from rawBody; if the failure came before the read, the response is returned
            // as it was.
            if (consumedBody != null) {
                updatedResponse.newBuilder()
                    .body(consumedBody.toResponseBody(updatedResponse.body?.contentType()))
                    .build()
            } else {
                updatedResponse
            }
        }
    }
}
