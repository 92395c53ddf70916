/*
 * Parses the reply to the start-add-RFID-card-mode command. The reply holds a result byte and,
 * when that byte is 0 and at least 16 more bytes remain, a 16-byte card number. Versions 3 and 4
 * use the same layout. A missing or other version throws, the catch logs it, and both fields stay
 * null.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.readBytes
import com.zenrevo.cdblesdk.internal.util.wrapBuffer

/**
 * This class represents the response for the start add RFID card mode command.
 */
class StartAddRfidCardModeResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) : BaseResponse2(data, baseOptions) {

    private var result: Byte? = null

    /**
     * Null whenever the result byte is non-zero or the body holds fewer than 17 bytes.
     */
    private var cardNumber: String? = null

    private fun parseCardNumber(body: ByteArray) {
        val buffer = body.wrapBuffer()
        this.result = buffer.get()
        // Example: a 17-byte body starting with 0x00 yields a card number, while a 10-byte body
        // starting with 0x00 keeps cardNumber null and raises no exception.
        if (this.result == 0x00.toByte() && buffer.remaining() >= 16) {
            val bytes = buffer.readBytes(16) ?: return
            // Strip zero padding on both sides
            this.cardNumber = String(bytes).trim { it.code.toByte() == 0x00.toByte() }
        }
    }

    private fun parseCardNumberVersion4(body: ByteArray) {
        this.parseCardNumber(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (baseOptions.communicationVersion?.versionNumber) {
                3 -> this.parseCardNumber(body)
                4 -> this.parseCardNumberVersion4(body)
                null -> throw BeldaLiaEmptyCommunicationVersionException()
                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "StartAddRFIDCardModeResponseBody(" +
                "data=${data.contentToString()}, " +
                "result=$result, " +
                "cardNumber=$cardNumber"
    }

    companion object {
        private val TAG = StartAddRfidCardModeResponseBody::class.java.simpleName
    }
}
