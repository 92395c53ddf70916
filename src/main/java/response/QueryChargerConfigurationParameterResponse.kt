/*
 * Decodes a charger configuration parameter reply into a parameter type, a result byte and
 * optional raw content. resolveBody dispatches on the communication version, with versions 3 and 4
 * sharing one layout. A missing or other version throws and is logged, leaving all fields null.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.readBytes
import com.zenrevo.cdblesdk.internal.util.wrapBuffer

private val TAG27 = QueryChargerConfigurationParameterResponse::class.java.simpleName

class QueryChargerConfigurationParameterResponse(
    val data: ByteArray,
    baseOptions: BaseResponseOptions
) : BaseResponse2(data, baseOptions) {

    var type: Short? = null
        private set
    var result: Byte? = null
        private set
    var content: ByteArray? = null
        private set

    /**
     * The layout is a two-byte type and a result byte. Only when the result is 0 and bytes remain
     * do a two-byte length n and n content bytes follow; for example, result 0 with length 2 gives
     * two content bytes.
     */
    private fun parseBodyV3(body: ByteArray) {
        val buffer = body.wrapBuffer()
        type = buffer.short
        result = buffer.get()
        // A non-zero result, or a body that ends right after the result, leaves content null.
        if (result == 0x00.toByte() && buffer.hasRemaining()) {
            content = buffer.readBytes(buffer.short.toInt())
        }
    }

    private fun parseBodyV4(body: ByteArray) {
        parseBodyV3(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (val version = baseOptions.communicationVersion?.version()) {
                3 -> {
                    parseBodyV3(body)
                }

                4 -> {
                    parseBodyV4(body)
                }

                else -> {
                    if (version == null) {
                        throw BeldaLiaEmptyCommunicationVersionException()
                    } else {
                        throw BeldaLiaUnsupportedCommunicationVersionException()
                    }
                }
            }
            AppLogger.logDebug(TAG27, "resolveBody: $this")
        } catch (e: Exception) {
            // Fields parsed before a failure keep their values.
            AppLogger.logWarning(TAG27, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "QueryChargerConfigurationParameterResponseBody(data=${data.contentToString()}, type=$type, result=$result, content=${content?.contentToString()})"
    }
}
