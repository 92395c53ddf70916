/*
 * Decodes the reply to a device capacitate setting, whose body is a single result byte. The value
 * is kept privately and shows only in toString. Versions 3 and 4 share the layout, and any other
 * version is logged and leaves the result null.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.util.Arrays

internal class SetDeviceConfigCapacitateResponseBody(
    val data: ByteArray,
    baseOptions: BaseResponseOptions
) : BaseResponse2(data, baseOptions) {
    private var result: Byte? = null

    private fun parseV3Body(body: ByteArray) {
        val bb = ByteBufferUtils.wrapBuffer(body)
        // Only the first byte is read; any further body bytes are ignored.
        result = bb.get()
    }

    private fun parseV4Body(body: ByteArray) {
        return parseV3Body(body)
    }

    /**
     * Reading from an empty body throws inside this try, so, like a missing or unknown version, it
     * only produces a warning.
     */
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
                TAG5,
                "resolveBody: $this"
            )
        } catch (e: Exception) {
            AppLogger.logWarning(TAG5, "resolveBody: ", e)
        }
    }

    /**
     * The only place result is exposed outside this class.
     */
    override fun toString(): String {
        return "SetDeviceConfigCapacitateResponseBody(" +
                "data=${Arrays.toString(data)}, " +
                "result=$result"
    }

    companion object {
        private val TAG5 = SetDeviceConfigCapacitateResponseBody::class.java.simpleName
    }
}
