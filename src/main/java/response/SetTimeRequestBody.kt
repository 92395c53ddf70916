package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.allocateBuffer
import com.zenrevo.cdblesdk.model.BeldaLiaCmdType

/**
 * This class represents the message for the Time Sync command.
 *
 * @property timeZoneOffset Time zone in hours shifted from UTC-0.
 * @property secondsSinceEpoch Time in number of seconds elapsed since January 1, 1970, 00:00:00 UTC.
 */
class SetTimeRequestBody(
    private val timeZoneOffset: Int,
    private val secondsSinceEpoch: Long,
    baseOptions: RequestOptions,
) : BaseRequestMessage(baseOptions) {

    override fun buildBody(): ByteArray? {
        return try {
            val body = allocateBuffer(Int.SIZE_BYTES + Byte.SIZE_BYTES)
            when (options.communicationVersion?.versionNumber) {
                3 -> {
                    // The content (`body`) of the message is a 4-byte integer holding number of
                    // seconds elapsed since Jan 1, 1970, 00:00:00 UTC, followed by a 1-byte
                    // integer holding the time zone in hours from UTC-0 time, shifted by 12.
                    body.putInt(secondsSinceEpoch.toInt())
                    body.put((timeZoneOffset + 12).toByte())
                }
                4 -> {
                    // The content (`body`) of the message is a 1-byte integer holding the time
                    // zone in hours from UTC-0 time, shifted by 12, followed by a 4-byte integer
                    // holding number of seconds elapsed since Jan 1, 1970, 00:00:00 UTC.
                    body.put((timeZoneOffset + 12).toByte())
                    body.putInt(secondsSinceEpoch.toInt())
                }
                null -> throw BeldaLiaEmptyCommunicationVersionException()
                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            body.array()
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "getBody: ", e)
            null
        }
    }

    override fun getCommandType(): BeldaLiaCmdType =
        BeldaLiaCmdType.TIME_SYNC

    companion object {
        private val TAG = SetTimeRequestBody::class.java.simpleName
    }
}
