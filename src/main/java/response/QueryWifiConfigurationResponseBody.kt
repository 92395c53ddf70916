/*
 * Reads an SSID and password from a response body for communication versions 3 and 4, which share
 * one layout of marker bytes. resolveBody picks the parser by version; a missing or other version,
 * or a malformed body, is logged rather than thrown, leaving both fields null or only partly set.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger

class QueryWifiConfigurationResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) : BaseResponse2(data, baseOptions) {

    private var ssid: String? = null

    private var password: String? = null

    /**
     * Parses ssid and password from the body in communication version 3
     * Format:
     * 2 -> ssid
     * 10 -> password
     * 3 -> end
     */
    private fun parseSsidAndPassword(body: ByteArray) {
        // Only the first 2, 10 and 3 bytes count, marking SSID start, password start and end; e.g.
        // [2,'a','b',10,'x',3] gives ssid "ab" and password "x".
        val startPassword = body.indexOfFirst { it == 2.toByte() }
        val startRoom = body.indexOfFirst { it == 10.toByte() }
        val end = body.indexOfFirst { it == 3.toByte() }

        if (startPassword != -1 && startRoom != -1) {
            // If byte 10 comes before byte 2 the range is reversed and copyOfRange throws, which
            // resolveBody catches; the bytes decode with the platform default charset.
            ssid = String(body.copyOfRange(startPassword + 1, startRoom))
        }
        if (startRoom != -1 && end != -1) {
            password = String(body.copyOfRange(startRoom + 1, end))
        }
    }

    /**
     * Parses ssid and password from the body in communication version 4,
     * which uses the same layout as version 3.
     */
    private fun parseSsidAndPasswordAlt(body: ByteArray) {
        parseSsidAndPassword(body)
    }

    /**
     * Build the QueryWifiConfigurationResponse object
     */
    override fun resolveBody(body: ByteArray) {
        try {
            val version = baseOptions.communicationVersion?.version
            when (version) {
                3 -> parseSsidAndPassword(body)

                4 -> parseSsidAndPasswordAlt(body)

                null -> throw BeldaLiaEmptyCommunicationVersionException()

                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: ssid=$ssid")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "QueryWifiConfigurationResponseBody(" +
                "data=${data.contentToString()}, " +
                "ssid=$ssid, " +
                "password=$password)"
    }

    companion object {
        private val TAG = QueryWifiConfigurationResponseBody::class.java.simpleName
    }
}
