/*
 * Decodes a product-configuration-capability response into at most two optional bytes. resolveBody
 * picks the parser from the communication version, with versions 3 and 4 sharing one layout, and
 * it logs any failure instead of throwing.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils

/**
 * 查询产品配置能力
 */
class QueryDeviceConfigCapacitateResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) :
    BaseResponse2(data, baseOptions) {

    /**
     * Stays null for an empty body; with a one-byte body only config is set and extra stays null,
     * and any bytes past the second are ignored.
     */
    private var config: Byte? = null
    private var extra: Byte? = null

    private fun parseBody(body: ByteArray) {
        val buffer = ByteBufferUtils.wrapBuffer(body)

        if (buffer.hasRemaining()) {
            config = buffer.get()
        }
        if (buffer.hasRemaining()) {
            extra = buffer.get()
        }
    }

    // 版本 4 的报文格式与版本 3 相同
    private fun parseAltBody(body: ByteArray) {
        parseBody(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            // A missing version, or one other than 3 or 4, throws here; the catch below only logs
            // it, so the fields keep their current values.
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

    companion object {
        private val TAG = QueryDeviceConfigCapacitateResponseBody::class.java.simpleName
    }

    override fun toString(): String {
        return "QueryDeviceConfigCapacitateResponseBody(config=$config, extra=$extra)"
    }
}
