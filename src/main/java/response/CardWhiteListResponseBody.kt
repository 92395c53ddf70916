/*
 * Decodes the body of a card whitelist response. The first byte is the mode. Mode 1 with more data
 * is followed by a card count and then fixed 20-byte card entries, which are stored as strings
 * with NUL characters trimmed. Mode 2 is followed by a single result byte. Versions 3 and 4 share
 * this layout, and any other version is logged and leaves the fields null.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.util.Arrays

internal class CardWhiteListResponseBody(
    val data: ByteArray,
    baseOptions: BaseResponseOptions
) : BaseResponse2(data, baseOptions)
{
    var mode: Byte? = null
        private set
    var result: Byte? = null
        private set
    var cards: Array<String>? = null
        private set

    private fun parseV3Body(body: ByteArray) {
        ByteBufferUtils.wrapBuffer(body).also { bb ->
            mode = bb.get()

            // A mode-1 body with data after the mode byte sets result to 1 itself, since no result
            // byte is read.
            if (mode == 1.toByte() && bb.hasRemaining()) {
                result = 1

                // The count is a signed byte, so values of 128 and above become negative and no
                // list is built.
                val totalCardCount = bb.get().toInt()

                if (totalCardCount >= 1) {
                    val items = mutableListOf<String>()
                    var cardCount = 1
                    // Runs exactly totalCardCount times; when readBytes yields null, that slot
                    // adds nothing but is still counted, so cards can be shorter than the count.
                    while (true) {
                        // Example: 20 bytes holding a 6-character number followed by 14 NUL bytes
                        // give the 6-character string, because the trim removes NUL characters at
                        // both ends.
                        ByteBufferUtils.readBytes(bb, 20)?.let { cardBytes ->
                            cardBytes.toString(
                                charset = Charsets.UTF_8
                            ).trim { char -> return@trim char.code.toByte() == 0.toByte() }.let { cardString ->
                                items.add(cardString)
                            }
                        }
                        if (cardCount == totalCardCount) {
                            break
                        }
                        cardCount++
                    }
                    cards = items.toTypedArray()
                }
            } else if (mode == 2.toByte()) {
                result = bb.get()
            }
        }
    }

    private fun parseV4Body(body: ByteArray) {
        return parseV3Body(body)
    }

    /**
     * A null version and an unknown version both throw inside the try, so the failure is only
     * logged and the fields stay null.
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
                TAG6,
                "resolveBody: $this"
            )
        } catch (e: Exception) {
            AppLogger.logWarning(TAG6, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "CardWhiteListResponseBody(" +
                "data=${Arrays.toString(data)}, " +
                "mode=$mode, " +
                "result=$result, " +
                "cards=${Arrays.toString(cards)}"
    }

    companion object {
        private val TAG6 = CardWhiteListResponseBody::class.java.simpleName
    }
}
