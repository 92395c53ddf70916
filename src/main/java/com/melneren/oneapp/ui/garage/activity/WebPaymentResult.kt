/*
 * The outcome of the web payment, as parsed by WebPaymentContract.
 */
package com.melneren.oneapp.ui.garage.activity

sealed class WebPaymentResult {
    object CancelledResult : WebPaymentResult()

    data class Success(val token: String, val setAsDefault: Boolean) : WebPaymentResult()
}
