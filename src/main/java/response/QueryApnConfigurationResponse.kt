/*
 * Decodes an APN configuration reply into the APN, username, password, IMEI, IMSI and a csq value.
 * resolveBody picks the layout from the communication version in the options. Versions 3 and 4 run
 * the same parser. A missing or other version throws an exception that is caught and logged,
 * leaving every field null.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.readBytes
import com.zenrevo.cdblesdk.internal.util.wrapBuffer

private val TAG25 = QueryApnConfigurationResponse::class.java.simpleName

class QueryApnConfigurationResponse(
    val data: ByteArray,
    baseOptions: BaseResponseOptions
) : BaseResponse2(data, baseOptions) {

    var apn: String? = null
        private set
    var username: String? = null
        private set
    var password: String? = null
        private set
    var imei: String? = null
        private set
    var imsi: String? = null
        private set
    var csq: Int? = null
        private set

    /**
     * Reads three strings, each prefixed by a one-byte length, then fixed 18-byte and 16-byte
     * strings and a final byte. For example, a length byte 3 followed by "abc" gives apn "abc".
     * The order matters because each length prefix is read from the current position.
     */
    private fun parseApnFields(body: ByteArray) {
        val buffer = body.wrapBuffer()
        apn = buffer.readBytes(buffer.get().toInt())?.toString(Charsets.UTF_8)
        username = buffer.readBytes(buffer.get().toInt())?.toString(Charsets.UTF_8)
        password = buffer.readBytes(buffer.get().toInt())?.toString(Charsets.UTF_8)
        imei = buffer.readBytes(18)?.toString(Charsets.UTF_8)
        imsi = buffer.readBytes(16)?.toString(Charsets.UTF_8)
        // The byte is signed, so 0xFF gives csq -1.
        csq = buffer.get().toInt()
    }

    private fun parseApnFieldsV4(body: ByteArray) {
        parseApnFields(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (val version = baseOptions.communicationVersion?.version()) {
                3 -> {
                    parseApnFields(body)

                }

                4 -> {
                    parseApnFieldsV4(body)

                }

                else -> {
                    if (version == null) {
                        throw BeldaLiaEmptyCommunicationVersionException()
                    } else {
                        throw BeldaLiaUnsupportedCommunicationVersionException()
                    }
                }
            }
            AppLogger.logDebug(TAG25, "resolveBody: $this")
        } catch (e: Exception) {
            // A failure partway through leaves the fields read so far set and the rest null.
            AppLogger.logWarning(TAG25, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        // The password shows as "***" when set and as null otherwise.
        return "QueryApnConfigurationResponseBody(data=${data.contentToString()}, apn=$apn, username=$username, password=${password?.let { "***" }}, imei=$imei, imsi=$imsi, csq=$csq)"
    }
}
