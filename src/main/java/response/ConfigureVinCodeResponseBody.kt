/*
 * Decodes a VIN configuration reply only when the status code is SUCCESS. The body holds a mode
 * byte, a count of accepted 17-byte entries and, for modes 1 and 3, a failure count, a reason byte
 * and the rejected entries. Any other status leaves every field null. A body that ends early
 * throws midway; the exception is caught and logged, and the fields already set are kept.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaStatusCode
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.readBytes
import com.zenrevo.cdblesdk.internal.util.wrapBuffer

class ConfigureVinCodeResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) : BaseResponse2(data, baseOptions) {

    private var mode: Byte? = null
    private var successData: List<String>? = null
    private var failureReason: Byte? = null
    private var failureData: List<String>? = null

    override fun resolveBody(body: ByteArray) {
        try {
            if (this.statusCode == BeldaLiaStatusCode.SUCCESS) {
                val buffer = body.wrapBuffer()
                this.mode = buffer.get()
                // Count byte: for example, 2 means 34 bytes of entries follow, read as two 17-byte
                // blocks.
                val successLength = buffer.get()
                this.successData = ArrayList<String>().apply {
                    repeat(successLength.toInt()) {
                        // Each block becomes a string with NUL characters trimmed from both ends,
                        // so a shorter code padded with zeros comes out without its padding.
                        buffer.readBytes(size = 17)?.let { add(String(it).trim { character -> character.code.toByte() == 0x00.toByte() }) }
                    }
                }

                // Only these two modes carry the failure section; for any other mode,
                // failureReason and failureData stay null.
                if (mode == 1.toByte() || mode == 3.toByte()) {
                    val failureLength = buffer.get()
                    this.failureReason = buffer.get()
                    this.failureData = ArrayList<String>().apply {
                        repeat(failureLength.toInt()) {
                            buffer.readBytes(size = 17)?.let { add(String(it).trim { character -> character.code.toByte() == 0x00.toByte() }) }
                        }
                    }
                }
                AppLogger.logDebug(TAG, "resolveBody: $this")
            }
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "ConfigureVinCodeResponseBody(" +
                "data=${data.contentToString()}, " +
                "mode=$mode, " +
                "successData=$successData, " +
                "failureReason=$failureReason, " +
                "failureData=$failureData" +
                ")"
    }

    companion object {
        private val TAG = ConfigureVinCodeResponseBody::class.java.simpleName
    }
}
