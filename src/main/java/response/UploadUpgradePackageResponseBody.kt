/*
 * Parses the reply to an upgrade-package chunk into a start index and an end index, read as two
 * consecutive 4-byte integers for communication versions 3 and 4. resolveBody picks the reader by
 * version. Any failure is caught and logged, and an index not yet read keeps its default of 0.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.util.Arrays

internal class UploadUpgradePackageResponseBody(data: ByteArray, baseOptions: BaseResponseOptions) :
    BaseResponse2(data, baseOptions) {

    private val data: ByteArray = data
    private var startIndex: Int = 0
    private var endIndex: Int = 0

    /**
     * The body needs at least 8 bytes. With only 4, startIndex is assigned before the second read
     * throws, so the object holds a real start index and an end index of 0.
     */
    private fun readStartAndEndIndex(body: ByteArray) {
        val buffer = ByteBufferUtils.wrapBuffer(body)
        startIndex = buffer.int
        endIndex = buffer.int
    }

    private fun readStartAndEndIndexV4(body: ByteArray) {
        readStartAndEndIndex(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            when (baseOptions.communicationVersion?.versionNumber) {
                3 -> readStartAndEndIndex(body)
                4 -> readStartAndEndIndexV4(body)
                null -> throw BeldaLiaEmptyCommunicationVersionException()
                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "UploadUpgradePackageResponseBody(data=${Arrays.toString(data)}, startIndex=$startIndex, endIndex=$endIndex)"
    }

    companion object {
        private val TAG = UploadUpgradePackageResponseBody::class.java.simpleName
    }
}
