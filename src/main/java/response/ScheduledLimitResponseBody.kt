/*
 * Decodes the body of a scheduled limit response. After the mode byte it reads each later field
 * only if enough bytes remain, so a short body leaves the trailing fields null. Those fields are
 * three option bytes, a 2-byte value and an entries flag. When the flag byte is 1, a count follows
 * with fixed 10-byte time-range records. Versions 3 and 4 share the layout.
 */
package response

import beldalia.model.BeldaLiaScheduledLimitTimeRange as ScheduledLimitTimeRange
import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.util.Arrays

internal class ScheduledLimitResponseBody(
    val data: ByteArray,
    baseOptions: BaseResponseOptions
) : BaseResponse2(data, baseOptions) {
    var mode: Byte? = null
        private set
    var option1: Byte? = null
        private set
    var option2: Byte? = null
        private set
    var option3: Byte? = null
        private set
    var extraValue: Short? = null
        private set
    var hasEntries: Boolean? = null
        private set
    var entries: List<ScheduledLimitTimeRange>? = null
        private set

    private fun parseV3Body(body: ByteArray) {
        val bb = ByteBufferUtils.wrapBuffer(body)
        mode = bb.get()
        // hasRemaining is implied by remaining() >= 1, so each guard is in effect a length check.
        if (bb.hasRemaining() && bb.remaining() >= 1) {
            option1 = bb.get()
        }
        if (bb.hasRemaining() && bb.remaining() >= 1) {
            option2 = bb.get()
        }
        if (bb.hasRemaining() && bb.remaining() >= 1) {
            option3 = bb.get()
        }
        if (bb.hasRemaining() && bb.remaining() >= 2) {
            extraValue = bb.short
        }
        if (bb.hasRemaining() && bb.remaining() >= 1) {
            hasEntries = bb.get().toInt() == 1
        }
        // hasEntries is only null when no byte was left to read, and in that case hasRemaining
        // fails first, so the !! is not reached with null.
        if (bb.hasRemaining() && hasEntries!! && bb.remaining() >= 1) {
            val numEntries = bb.get()
            // The list is parsed only if all records fit; for example, 2 entries need 20 bytes,
            // and a shorter tail leaves entries null.
            if (bb.hasRemaining() && bb.remaining() >= numEntries * 10) {
                val list = mutableListOf<ScheduledLimitTimeRange>()
                for (i in 0 until numEntries) {
                    // Each record is day (1 byte), start time (4), end time (4) and limit value
                    // (1), which is 10 bytes.
                    val day = bb.get()
                    val startTime = bb.int
                    val endTime = bb.int
                    val limitValue = bb.get()
                    list.add(ScheduledLimitTimeRange(day, startTime, endTime, limitValue))
                }
                entries = list
            }
        }
    }

    private fun parseV4Body(body: ByteArray) {
        return parseV3Body(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (baseOptions.communicationVersion?.version) {
                3 -> {
                    parseV3Body(body)
                }
                4 -> {
                    parseV4Body(body)
                }
                null -> {
                    throw BeldaLiaEmptyCommunicationVersionException()
                }
                else -> {
                    throw BeldaLiaUnsupportedCommunicationVersionException()
                }
            }
            AppLogger.logDebug(
                TAG4,
                "resolveBody: $this"
            )
        } catch (e: Exception) {
            AppLogger.logWarning(TAG4, "resolveBody: ", e)
        }
    }

    /**
     * Only the raw frame is printed, not the parsed fields.
     */
    override fun toString(): String {
        return "ScheduledLimitResponseBody(" +
                "data=${Arrays.toString(data)}" +
                ")"
    }

    companion object {
        private val TAG4 = ScheduledLimitResponseBody::class.java.simpleName
    }
}
