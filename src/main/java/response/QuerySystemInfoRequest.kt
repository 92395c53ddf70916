/*
 * Builds a system-info query request with an empty body: buildBody allocates a zero-length buffer,
 * and getCommandType reports QUERY_SYSTEM_INFO.
 */
package response

import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import com.zenrevo.cdblesdk.model.BeldaLiaCmdType

/**
 * 查询设备的系统信息
 */
class QuerySystemInfoRequest(baseOptions: RequestOptions) : BaseRequestMessage(baseOptions) {
    override fun buildBody(): ByteArray {
        return ByteBufferUtils.allocateBuffer(0).array()
    }

    override fun getCommandType(): BeldaLiaCmdType =
        BeldaLiaCmdType.QUERY_SYSTEM_INFO
}
