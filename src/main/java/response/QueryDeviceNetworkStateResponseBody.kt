/*
 * Decodes a device network-state response into a state byte, a type byte and a two-byte result
 * code. resolveBody selects the parser from the communication version, treats 3 and 4 alike, and
 * logs rather than rethrows any failure.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils

/**
 * 查询设备的网络状态
 */
class QueryDeviceNetworkStateResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) :
    BaseResponse2(data, baseOptions) {
    private var networkState: Byte? = null
    private var networkType: Byte? = null
    /**
     * Defaults to 0 while the two byte fields default to null, so after a failed parse resultCode
     * still reads 0.
     */
    private var resultCode: Short = 0

    private fun parseBody(body: ByteArray) {
        // Expects at least four bytes, read in this fixed order; any trailing bytes are ignored.
        val buffer = ByteBufferUtils.wrapBuffer(body)

        networkState = buffer.get()
        networkType = buffer.get()
        resultCode = buffer.short
    }

    // 版本 4 的报文格式与版本 3 相同
    private fun parseAltBody(body: ByteArray) {
        parseBody(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            // The version must be 3 or 4; otherwise the exception is caught and logged, and no
            // field changes.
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
        return "QueryDeviceNetworkStateResponseBody(data=${data.contentToString()}, networkState=$networkState, " +
                "networkType=$networkType, resultCode=$resultCode)"
    }

    companion object {
        private val TAG = QueryDeviceNetworkStateResponseBody::class.java.simpleName
    }
}
