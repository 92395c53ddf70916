/*
 * Decodes a log-statistics response into the smallest and largest log serial numbers and a log
 * count. Versions 3 and 4 use the same ten-byte layout, and resolveBody logs any failure instead
 * of throwing.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils

/**
 * 查询日志统计信息
 */
class QueryDeviceLogStatisticsInfoResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) :
    BaseResponse2(data, baseOptions) {

    /**
     * All three fields start at zero, so a body that fails to parse cannot be told apart by value
     * from one that really holds zeros.
     */
    private var serialNumberMin: Int = 0
    private var serialNumberMax: Int = 0
    private var count: Int = 0
    private fun parseBody(body: ByteArray) {
        // Reads 4+4+2 bytes in order with no length check; if the body is too short, a read fails
        // after the earlier fields are already assigned, and resolveBody's catch logs it. The
        // count is widened from a signed short, so it ranges from -32768 to 32767.
        val buffer = ByteBufferUtils.wrapBuffer(body)

        // 日志信息的最小序列号
        serialNumberMin = buffer.getInt()
        // 日志信息的最大序列号
        serialNumberMax = buffer.getInt()
        // 日志信息数
        count = buffer.getShort().toInt()
    }

    // 版本 4 的报文格式与版本 3 相同
    private fun parseAltBody(body: ByteArray) {
        parseBody(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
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
        return "QueryDeviceLogStatisticsInfoResponseBody(data=${data.contentToString()}, serialNumberMin=$serialNumberMin" +
                ", serialNumberMax=$serialNumberMax, count=$count)"
    }

    companion object {
        private val TAG = QueryDeviceLogStatisticsInfoResponseBody::class.java.simpleName
    }
}
