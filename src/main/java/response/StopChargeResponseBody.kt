/*
 * Reads a stop-charging reply whose layout depends on the communication version. Version 3 carries
 * a 4-byte timestamp, and version 4 adds a 1-byte port after it. A missing or other version
 * throws; the exception is caught and logged, and both fields stay at 0.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.wrapBuffer

/**
 * This class represents the message for the Stop charging command.
 */
class StopChargeResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) : BaseResponse2(data, baseOptions) {

    private var timestamp: Long = 0
    /**
     * Stays 0 under version 3, whose body has no port byte.
     */
    private var port: Int = 0

    private fun parseTimestamp(body: ByteArray) {
        // Only the first 4 bytes are read; any bytes after them are ignored.
        this.timestamp = body.wrapBuffer().getInt().toLong()
    }

    private fun parseTimestampAndPort(body: ByteArray) {
        val buffer = body.wrapBuffer()
        // If the body holds the timestamp but no port byte, the timestamp is already stored when
        // the port read throws, so port keeps 0.
        this.timestamp = buffer.getInt().toLong()
        this.port = buffer.get().toInt()
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (baseOptions.communicationVersion?.versionNumber) {
                3 -> this.parseTimestamp(body)
                4 -> this.parseTimestampAndPort(body)
                null -> throw BeldaLiaEmptyCommunicationVersionException()
                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "StopChargeResponseBody(" +
                "data=${data.contentToString()}, " +
                "timestamp=$timestamp, " +
                "port=$port" +
                ")"
    }

    companion object {
        private val TAG = StopChargeResponseBody::class.java.simpleName
    }
}
