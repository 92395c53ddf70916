/*
 * Parses the device's answer to one identity-authentication step: an index byte, a result byte
 * and, for index 1, a 16-byte client nonce followed by a 16-byte server nonce. resolveBody fills
 * these fields, and isSuccess then reports whether the result byte was 0x00. The nonces are
 * exposed read-only, in the same form that IdentityAuthenticationRequest accepts. A non-success
 * status code or any parse error forces result to 0xFF, so isSuccess is false.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaStatusCode
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.util.Arrays

internal class EncryptedIdentityAuthenticationResponseBody(data: ByteArray, baseResponseOptions: BaseResponseOptions) :
    BaseResponse2(data, baseResponseOptions) {
    private val data: ByteArray = data
    private var index: Byte? = null
    private var result: Byte? = null
    var clientNonce: ByteArray? = null
        private set
    var serverNonce: ByteArray? = null
        private set

    override fun resolveBody(body: ByteArray) {
        try {
            // statusCode comes from BaseResponse2, and on any non-success status the body is never
            // read, so index and both nonces stay null.
            if (statusCode != BeldaLiaStatusCode.SUCCESS) {
                result = 0xff.toByte()
            } else {
                val buffer = ByteBufferUtils.wrapBuffer(body)
                index = buffer.get()
                result = buffer.get()
                // Only index 1 carries nonces, and the full layout is then 1+1+16+16 = 34 bytes.
                // For example, with a 20-byte body the client nonce fills, the server-nonce read
                // then throws, and the object ends with clientNonce set, serverNonce null and
                // result 0xFF.
                if (index == 0x01.toByte()) {
                    val clientNonceBytes = ByteArray(16)
                    buffer[clientNonceBytes]
                    clientNonce = clientNonceBytes
                    val serverNonceBytes = ByteArray(16)
                    buffer[serverNonceBytes]
                    serverNonce = serverNonceBytes
                }
            }
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
            result = 0xff.toByte()
        }
    }

    override fun toString(): String {
        return "EncryptedIdentityAuthenticationResponseBody(data=" + Arrays.toString(data) +
                ", index=" + index + ", result=" + result +
                ", clientNonce=" + (if (clientNonce != null) Arrays.toString(clientNonce) else null) +
                ", serverNonce=" + (if (serverNonce != null) Arrays.toString(serverNonce) else null) +
                ")"
    }

    /**
     * True only when result was read as 0x00. Both null (never resolved) and the forced 0xFF give
     * false.
     */
    val isSuccess: Boolean
        get() = result != null && result == 0x00.toByte()

    companion object {
        private val TAG = EncryptedIdentityAuthenticationResponseBody::class.java.simpleName
    }
}
