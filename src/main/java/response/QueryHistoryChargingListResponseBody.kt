/*
 * Decodes a history-charging response into a header of two shorts and a list of ChargingOrder
 * records. parseBody reads the header, then reads fixed 38-byte records until fewer than 38 bytes
 * remain, and publishes the list only at the end. resolveBody picks the parser by communication
 * version, with 3 and 4 sharing one layout, and logs any failure.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import model.ChargingOrder

/**
 * 请求历史充电记录
 */
class QueryHistoryChargingListResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) :
    BaseResponse2(data, baseOptions) {
    private var bodyLength: Short? = null
    private var totalCount: Short? = null
    /**
     * Stays null if reading fails before the loop finishes, because it is assigned only once
     * parsing completes.
     */
    private var orders: List<ChargingOrder>? = null

    private fun parseBody(body: ByteArray) {
        val buffer = ByteBufferUtils.wrapBuffer(body)

        bodyLength = buffer.short
        totalCount = buffer.short
        val orderList = mutableListOf<ChargingOrder>()
        // Each record is 4+2+1+1+1+1+15+4+4+4+1 = 38 bytes, and the loop bound ignores bodyLength;
        // for example, an 80-byte body gives a 4-byte header and two records, and any remainder is
        // dropped.
        while (buffer.remaining() >= 38) {
            // Named arguments are evaluated in the order written, which here is the wire order, so
            // reordering them shifts the bytes. orderNumber trims NUL characters from both ends
            // and falls back to an empty string if readBytes returns null.
            val chargingOrder = ChargingOrder(
                orderId = buffer.int,
                serialNumber = buffer.short,
                status = buffer.get(),
                chargingSource = buffer.get(),
                chargingMode = buffer.get(),
                gun = buffer.get(),
                orderNumber = ByteBufferUtils.readBytes(buffer, 15)?.let { bytes ->
                    String(bytes, Charsets.UTF_8).trim { it.code.toByte() == 0.toByte() }
                }
                    ?: "",
                beginTimestamp = buffer.int,
                endTimestamp = buffer.int,
                power = buffer.int,
                reason = buffer.get()
            )
            orderList += chargingOrder
        }
        orders = orderList.toList()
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
        return "QueryHistoryChargingListResponseBody(data=${data.contentToString()}, bodyLength=$bodyLength, " +
                "totalCount=$totalCount, orders=$orders)"
    }

    companion object {
        private val TAG = QueryHistoryChargingListResponseBody::class.java.simpleName
    }
}
