/*
 * Extracts the one-byte result of a configure-device reply, picking a parser from the
 * communication version held in the base options. Versions 3 and 4 both read the same single byte.
 * A null version or any other number throws, and the catch turns that into a warning log rather
 * than an error for the caller.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.wrapBuffer

class ConfigureDeviceResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) : BaseResponse2(data, baseOptions) {

    /**
     * Null means the parse never completed: the version was wrong or missing, or the body was
     * empty.
     */
    private var result: Byte? = null

    private fun parseResult(body: ByteArray) {
        this.result = body.wrapBuffer().get()
    }

    private fun parseResultVersion4(body: ByteArray) {
        this.parseResult(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (baseOptions.communicationVersion?.versionNumber) {
                3 -> this.parseResult(body)
                4 -> this.parseResultVersion4(body)
                null -> throw BeldaLiaEmptyCommunicationVersionException()
                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            // The exception is swallowed here, so result keeps its earlier value and callers see
            // null rather than a failure.
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "ConfigureDeviceResponseBody(" +
                "data=${data.contentToString()}, " +
                "result=$result" +
                ")"
    }

    companion object {
        private val TAG = ConfigureDeviceResponseBody::class.java.simpleName
    }
}
