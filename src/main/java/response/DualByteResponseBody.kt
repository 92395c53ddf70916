/*
 * Reads a two-byte reply body into two byte values, in order, and logs the parsed object. Unlike
 * the versioned bodies, it does not look at the communication version.
 */
package response

import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils

internal class DualByteResponseBody : BaseResponse2 {
    private val data: ByteArray
    private var firstValue: Byte? = null
    private var secondValue: Byte? = null

    constructor(data: ByteArray, baseOptions: BaseResponseOptions) : super(data, baseOptions) {
        this.data = data
    }

    /**
     * A body shorter than two bytes throws inside the try, so any value not yet read stays null
     * and only a warning is logged.
     */
    override fun resolveBody(body: ByteArray) {
        try {
            val buffer = ByteBufferUtils.wrapBuffer(body)
            firstValue = buffer.get()
            secondValue = buffer.get()
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    companion object {
        private val TAG = DualByteResponseBody::class.java.simpleName
    }
}
