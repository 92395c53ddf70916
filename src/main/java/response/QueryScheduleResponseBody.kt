/*
 * Decodes a schedule response into a mode byte plus start and end hours and minutes. Versions 3
 * and 4 share this five-byte layout, and resolveBody logs any failure rather than throwing.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils

/**
 * 请求时控、预约设置
 */
class QueryScheduleResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) :
    BaseResponse2(data, baseOptions) {
    /**
     * All five fields start as null and are filled in read order, so a short body leaves the later
     * ones null.
     */
    private var mode: Byte? = null
    private var startH: Byte? = null
    private var startM: Byte? = null
    private var endH: Byte? = null
    private var endM: Byte? = null

    private fun parseBody(body: ByteArray) {
        // Reads exactly five bytes as signed values with no range check; any trailing bytes are
        // ignored.
        val buffer = ByteBufferUtils.wrapBuffer(body)

        mode = buffer.get()
        startH = buffer.get()
        startM = buffer.get()
        endH = buffer.get()
        endM = buffer.get()
    }

    // 版本 4 的报文格式与版本 3 相同
    private fun parseAltBody(body: ByteArray) {
        parseBody(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            // A missing or unsupported version throws into the catch below, which logs it and
            // leaves the fields unchanged.
            when (baseOptions.communicationVersion?.version() ?: throw BeldaLiaEmptyCommunicationVersionException()) {
                3 -> parseBody(body)

                4 -> parseAltBody(body)

                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "QueryScheduleResponseBody(data=${data.contentToString()}, mode=$mode, startH=$startH, startM=$startM, " +
                "endH=$endH, endM=$endM)"
    }

    companion object {
        private val TAG = QueryScheduleResponseBody::class.java.simpleName
    }
}
