/*
 * Parses the reply to a Wi-Fi configuration command into a one-byte result and a two-byte detail
 * code. resolveBody chooses the reader by the communication version; versions 3 and 4 share one
 * layout. A missing or unsupported version, or a short body, throws inside the try and is only
 * logged, so result and detail can stay null.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.util.Arrays

internal class ConfigureWifiResponseBody(data: ByteArray, baseOptions: BaseResponseOptions) :
    BaseResponse2(data, baseOptions) {

    private val data: ByteArray = data
    private var result: Byte? = null
    private var detail: Short? = null

    /**
     * Reads 3 bytes in sequence: result from byte 0, then detail from bytes 1 and 2 in the wrapped
     * buffer's byte order. A shorter body throws here, and resolveBody catches it.
     */
    private fun readResultAndDetail(body: ByteArray) {
        val buffer = ByteBufferUtils.wrapBuffer(body)
        result = buffer.get()
        detail = buffer.short
    }

    private fun readResultAndDetailV4(body: ByteArray) {
        readResultAndDetail(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (baseOptions.communicationVersion?.versionNumber) {
                3 -> readResultAndDetail(body)
                4 -> readResultAndDetailV4(body)
                null -> throw BeldaLiaEmptyCommunicationVersionException()
                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "ConfigureWifiResponseBody(data=${Arrays.toString(data)}, result=$result, detail=$detail)"
    }

    companion object {
        private val TAG = ConfigureWifiResponseBody::class.java.simpleName
    }
}
