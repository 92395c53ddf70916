/*
 * Turns a set-voucher reply into a single result byte, which is read from the first body byte only
 * when the status code is SUCCESS.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaStatusCode
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.wrapBuffer

class SetVoucherResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) : BaseResponse2(data, baseOptions) {

    private var result: Byte? = null

    override fun resolveBody(body: ByteArray) {
        try {
            // A non-success status, or a failed read handled in the catch below, sets result to 1,
            // so after resolveBody it holds either the read byte or 1.
            if (this.statusCode != BeldaLiaStatusCode.SUCCESS) {
                this.result = 1
            } else {
                this.result = body.wrapBuffer().get()
                AppLogger.logDebug(TAG, "resolveBody: $this")
            }
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
            this.result = 1
        }
    }

    override fun toString(): String {
        return "SetVoucherResponseBody(" +
                "data=${data.contentToString()}, " +
                "result=$result" +
                ")"
    }

    companion object {
        private val TAG = SetVoucherResponseBody::class.java.simpleName
    }
}
