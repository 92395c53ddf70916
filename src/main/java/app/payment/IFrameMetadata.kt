/*
 * Holds the payment iframe settings, each one nullable so that absent values stay null, and also
 * carries a nested payment-type code and a default vehicle generation.
 */
package app.payment

import oneapp.domain.dto.vehicle.VehicleGeneral

data class IFrameMetadata(
    val country: String?,
    val currencyCode: String?,
    val key: String?,
    val language: String?,
    val locale: String?,
    val method: String?,
    val pageId: String?,
    val paymentGateway: String?,
    val privacyLink: String?,
    val signature: String?,
    val tenantId: String?,
    val token: String?,
    val toyotaPayAccountId: String?,
    val uri: String?
) {

    /**
     * Each payment type exposes its code through value, and credit card is the only type declared
     * here.
     */
    interface PaymentType{
        val value: String

        data object CreditCard : PaymentType {
            override val value: String = "CC"
        }
    }

    companion object {
        val defaultGeneration = VehicleGeneral.Generation.MM21
    }
}
