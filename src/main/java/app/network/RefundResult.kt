/*
 * Refund outcome flags plus error text. The public no-argument constructor gives success, with no
 * manual or available refund and an empty message.
 */
package app.network

open class RefundResult protected constructor(
    private val isSuccess: Boolean,
    private val isManualRefund: Boolean,
    private val isRefundAvailable: Boolean,
    private val errorMsg: String
) {constructor(): this(isSuccess = true, isManualRefund = false, isRefundAvailable =  false, errorMsg = "")
}
