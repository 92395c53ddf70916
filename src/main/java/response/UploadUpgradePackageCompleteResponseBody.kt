/*
 * Parses the reply that ends an upgrade-package upload into a single result byte, read the same
 * way for communication versions 3 and 4. resolveBody chooses the reader by version. A missing or
 * unsupported version, or an empty body, throws inside its try and is only logged, so result stays
 * null, as toString then shows.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.util.Arrays

internal class UploadUpgradePackageCompleteResponseBody(data: ByteArray, baseOptions: BaseResponseOptions) :
    BaseResponse2(data, baseOptions) {

    private val data: ByteArray = data
    private var result: Byte? = null

    private fun readResult(body: ByteArray) {
        // Only the first byte is read, and any further bytes are ignored.
        result = ByteBufferUtils.wrapBuffer(body).get()
    }

    private fun readResultV4(body: ByteArray) {
        readResult(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (baseOptions.communicationVersion?.versionNumber) {
                3 -> readResult(body)
                4 -> readResultV4(body)
                null -> throw BeldaLiaEmptyCommunicationVersionException()
                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "UploadUpgradePackageCompleteResponseBody(data=${Arrays.toString(data)}, result=$result)"
    }

    companion object {
        private val TAG = UploadUpgradePackageCompleteResponseBody::class.java.simpleName
    }
}
