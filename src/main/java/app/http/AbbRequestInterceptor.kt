/*
 * OkHttp interceptor that fails the call when no cellular, Wi-Fi or Ethernet transport is active,
 * then rebuilds the request with fixed and per-request headers. Requests flagged by RequestFlags
 * may also get an Authorization header. For requests flagged as encrypted, the JSON body is
 * wrapped together with the request serial number, signed into header "c", encrypted with the SDK
 * public key, and sent either as the new body or as a "params" query on a GET. Keys, identifiers
 * and the application context all come from SdkState.
 */
package app.http

import requestflags.RequestFlags
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import app.logging7.CDLog
import com.zenrevo.junoappsdk.SdkState
import com.zenrevo.junoappsdk.network.http.exception.NoConnectivityException
import com.zenrevo.junoappsdk.network.http.model.AbbApiRequest
import com.zenrevo.junoappsdk.utils.currentTimeMillis
import com.zenrevo.junoappsdk.utils.encryptWithPublicKey
import com.zenrevo.junoappsdk.utils.hmacSha256
import com.zenrevo.junoappsdk.utils.toHexString
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class AbbRequestInterceptor : Interceptor {
    /**
     * Read once at construction, so SdkState.applicationContext has to be available when this
     * interceptor is created.
     */
    private val connectivityManager = SdkState.applicationContext.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    private fun buildUserAgent(): String {
        return "${SdkState.appKey} ${SdkState.accessToken}"
    }

    /**
     * True only when the active network reports cellular, Wi-Fi or Ethernet transport; no active
     * network, or only other transports, gives false.
     */
    private fun isNetworkConnected(): Boolean {
        var result = false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        if (networkCapabilities != null) {
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> result = true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> result = true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> result = true
            }
        }
        return result
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Thrown before proceeding, so while offline nothing reaches later interceptors or the
        // network.
        if (!isNetworkConnected()) {
            throw NoConnectivityException()
        }
        val request = chain.request()
        val buffer = Buffer()
        // Copies the whole body into requestData as UTF-8; a request with no body yields an empty
        // string, which JSONObject rejects if that request is flagged as encrypted.
        val requestData = request.body?.let {
            it.writeTo(buffer)
            buffer.readUtf8()
        } ?: ""

        val httpUrl = request.url
        val requestBuilder = request.newBuilder()
        if (RequestFlags.requiresAuthorization(request)) {
            requestBuilder.addHeader("Authorization", buildUserAgent())
        }
        val modelWithBrand = "${Build.BRAND} ${Build.MODEL}"
        val systemSdkInt = Build.VERSION.SDK_INT.toString()
        val appKey = SdkState.accountId
        val currentTimestamp = currentTimeMillis().toString()
        // A UUID with its dashes removed, giving 32 hex characters; it is sent as header "r" and
        // is also placed inside the encrypted payload.
        val serialNumber = UUID.randomUUID().toString().replace("-", "")
        val requiredHeaders = mapOf(
            "a" to "1001",
            "v" to "1001009",
            "n" to "1.1.9",
            "p" to "20001",
            "m" to modelWithBrand,
            "s" to systemSdkInt,
            "u" to appKey,
            "d" to currentTimestamp,
            "r" to serialNumber,
            "h" to "00000",
        )
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names sends both values.
        requiredHeaders.forEach { (name, value) ->
            requestBuilder.addHeader(name, value)
        }
        if (RequestFlags.isEncrypted(request)) {
            // Re-parsing with JSONObject means the body must be a JSON object; an array or other
            // text throws here.
            val beforeEncrypted = AbbApiRequest.create(
                JSONObject(requestData).toString(),
                serialNumber
            ).toJsonString()
            CDLog.info("AbbApiRequestInterceptor: beforeEncrypted length=${beforeEncrypted.length}")
            // Signing happens before encryption: "c" is the hex HMAC-SHA256 of the plaintext
            // wrapper, keyed with the bytes of the public key string.
            requestBuilder.addHeader(
                "c",
                hmacSha256(
                    dataToSign = beforeEncrypted.toByteArray(),
                    secretKey = SdkState.publicKey.toByteArray()
                ).toHexString()
            )
            val encryptedParams = Base64.encodeToString(
                encryptWithPublicKey(
                    beforeEncrypted.toByteArray(),
                    Base64.decode(SdkState.publicKey, Base64.DEFAULT)
                ), Base64.NO_WRAP
            )
            CDLog.info("AbbApiRequestInterceptor: encryptedParams=$encryptedParams")

            // A POST flagged for query parameters becomes a GET carrying the ciphertext in
            // "params", and its original body is dropped; any other method keeps its verb and
            // sends the ciphertext as the new body.
            if (request.method == "POST" && RequestFlags.usesQueryParams(request)) {
                requestBuilder.get().url(
                    httpUrl.newBuilder().setQueryParameter("params", encryptedParams).build()
                )
            } else {
                requestBuilder.method(request.method, encryptedParams.toRequestBody())
            }
        }

        return chain.proceed(requestBuilder.build())
    }

    companion object
}
