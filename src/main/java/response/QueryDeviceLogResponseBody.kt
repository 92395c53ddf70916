/*
 * Decodes a device-log response into a list of DeviceLog entries. resolveBody chooses the parser
 * by communication version, with versions 3 and 4 reading the same fixed 13-byte records, and it
 * logs any failure instead of throwing.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils

/**
 * 查询日志
 */
class QueryDeviceLogResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) :
    BaseResponse2(data, baseOptions) {

    /**
     * Never cleared, so each further resolveBody call appends to the entries already held.
     */
    private val logList = mutableListOf<DeviceLog>()

    private fun parseBody(body: ByteArray) {
        // Each record is 4+4+1+2+2 = 13 bytes, and a trailing partial record is skipped; for
        // example, a 27-byte body yields two entries and ignores the last byte.
        val buffer = ByteBufferUtils.wrapBuffer(body)

        // 每条日志 13 字节
        while (buffer.remaining() >= 13) {
            // 序号
            val serialNumber = buffer.getInt()
            // 唯一 id
            val uniqueId = buffer.getInt()
            // 操作码
            val operation = buffer.get().toUByte().toInt()
            // 列表中日志条数
            val pagePos = buffer.short
            // 总日志条数
            val totalCount = buffer.short

            // The opcode was read as unsigned, so byte 0xFF becomes 255, while both shorts stay
            // signed when widened to Int, so 0xFFFF becomes -1.
            val deviceLog = DeviceLog(serialNumber, uniqueId, operation, pagePos.toInt(), totalCount.toInt())

            logList += deviceLog
        }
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
        return "QueryDeviceLogResponseBody(data=${data.contentToString()}, logList=$logList)"
    }

    companion object {
        private val TAG = QueryDeviceLogResponseBody::class.java.simpleName
    }
}
