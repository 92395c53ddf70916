/*
 * Decodes an identity authentication reply into a result byte, hardware, software and
 * communication versions and an eight-byte token. resolveBody reads every field in a fixed order
 * from one buffer: 1 result byte, 20 hardware bytes, 3 software bytes, 2 communication bytes and 8
 * token bytes, 34 bytes in all. Any failure, including a non-success status, sets result to -1,
 * which isSuccess reports as false.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaStatusCode
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.readBytes
import com.zenrevo.cdblesdk.internal.util.wrapBuffer
import version.CommunicationVersion
import version.SoftwareVersion

private val TAG24 = IdentityAuthenticationResponse::class.java.simpleName

class IdentityAuthenticationResponse(
    val data: ByteArray,
    baseResponseOptions: BaseResponseOptions
) : BaseResponse2(data, baseResponseOptions) {
    var result: Byte? = null
        private set
    var hardwareVersion: String? = null
        private set
    var softwareVersion: SoftwareVersion? = null
        private set
    var communicationVersion: CommunicationVersion? = null
        private set


    override fun resolveBody(body: ByteArray) {
        try {
            // A non-success status skips parsing entirely, so the versions and token keep whatever
            // values they already had.
            if (statusCode != BeldaLiaStatusCode.SUCCESS) {
                result = -1
                return
            }
            val buffer = body.wrapBuffer()
            result = buffer.get()
            // The hardware version is padded with trailing '#' characters
            hardwareVersion = buffer.readBytes(20)!!.toString(Charsets.UTF_8).trimEnd('#')
            // Each byte converts with its sign, so 0x81 becomes -127; an array shorter than three
            // throws and ends in the catch below.
            val (v1, v2, v3) = buffer.readBytes(3)!!
            softwareVersion = SoftwareVersion(v1.toInt(), v2.toInt(), v3.toInt())
            communicationVersion = buffer.readBytes(2)!!.let { (v1app, v2app) ->
                    CommunicationVersion(
                        v1app.toInt(),
                        v2app.toInt()
                    )
                }
            token = buffer.readBytes(8)!!
            AppLogger.logDebug(TAG24, "resolveBody: $this")
        } catch (e: Exception) {
            // Fields read before the failure stay set; only result is forced to -1.
            AppLogger.logWarning(TAG24, "resolveBody: ", e)
            result = -1
        }
    }

    fun isSuccess(): Boolean {
        // Only a parsed result byte of exactly 0 counts; null or -1 give false.
        return result == 0x00.toByte()
    }

    override fun toString(): String {
        return "IdentityAuthenticationResponse(data=${data.contentToString()}, result=$result, hardwareVersion='$hardwareVersion', softwareVersion=$softwareVersion, communicationVersion=$communicationVersion, token=${token.contentToString()})"
    }
}
