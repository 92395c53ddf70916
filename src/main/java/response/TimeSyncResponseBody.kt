/*
 * Parses a time-sync reply into a timestamp taken from the first four bytes of the body, with one
 * layout for communication versions 3 and 4. A missing or unsupported version, or a body under
 * four bytes, throws inside resolveBody's try, is logged as a warning and leaves timestamp at 0.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.util.Arrays

internal class TimeSyncResponseBody(data: ByteArray, baseOptions: BaseResponseOptions) :
    BaseResponse2(data, baseOptions) {

    private val data: ByteArray = data
    private var timestamp: Long = 0

    private fun readTimestamp(body: ByteArray) {
        // The 4 bytes are read as a signed Int and then widened. A value with its top bit set
        // therefore becomes a negative Long rather than its unsigned value.
        timestamp = ByteBufferUtils.wrapBuffer(body).int.toLong()
    }

    private fun readTimestampV4(body: ByteArray) {
        readTimestamp(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (baseOptions.communicationVersion?.versionNumber) {
                3 -> readTimestamp(body)
                4 -> readTimestampV4(body)
                null -> throw BeldaLiaEmptyCommunicationVersionException()
                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "TimeSyncResponseBody(data=${Arrays.toString(data)}, timestamp=$timestamp)"
    }

    companion object {
        private val TAG = TimeSyncResponseBody::class.java.simpleName
    }
}
