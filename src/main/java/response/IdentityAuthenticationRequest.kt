/*
 * Builds the body for one step of identity authentication: a single index byte followed by the
 * payload that index selects. Index 1 appends the client nonce, 2 the server nonce and 3 the
 * identity info. Any other index, or a null payload for its index, yields the index byte alone.
 */
package response

import com.zenrevo.cdblesdk.model.BeldaLiaCmdType
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.io.ByteArrayOutputStream

internal class IdentityAuthenticationRequest(private val index: Byte, private val clientNonce: ByteArray?, private val serverNonce: ByteArray?, private val identityInfo: ByteArray?, baseOptions: RequestOptions) :
    BaseRequestMessage(baseOptions) {
    companion object {
        private val TAG = IdentityAuthenticationRequest::class.java.simpleName
    }

    override fun buildBody(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        var buffer = ByteBufferUtils.allocateBuffer(1)
        buffer.put(index)
        outputStream.write(buffer.array())
        // Payloads are written as given, with no length prefix.
        if (index == 0x01.toByte() && clientNonce != null) {
            outputStream.write(clientNonce)
        } else if (index == 0x02.toByte() && serverNonce != null) {
            outputStream.write(serverNonce)
        } else if (index == 0x03.toByte() && identityInfo != null) {
            outputStream.write(identityInfo)
        }

        return outputStream.toByteArray()
    }

    override fun getCommandType(): BeldaLiaCmdType {
        return BeldaLiaCmdType.IDENTITY_AUTHENTICATION
    }
}
