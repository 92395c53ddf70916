/*
 * Describes the JSON shape of a payments command reply for Gson. The class binds the shared
 * command-response base to a Payload type. The Payload holds a top-level success flag, a payment
 * method id and a list of records, and each Record describes one payment method with bank-account,
 * card, contact, status and counter fields. Every property is nullable with a null default, so
 * keys missing from the JSON leave the property null and callers must null-check each one.
 */
package oneapp.framework.network.models.payments

import com.google.gson.annotations.SerializedName
import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * Passing Payload as the type argument ties this response to the nested Payload class; the base
 * class decides how that payload is stored and exposed to callers.
 */
class PaymentsResponse : ABaseCommandResponse<PaymentsResponse.Payload>() {

    /**
     * Because every constructor parameter has a default, Kotlin also emits a no-argument
     * constructor that Gson can use, so absent keys keep their null default rather than failing.
     * Both records and success may be null, and an empty records list is a different case from a
     * missing one.
     */
    data class Payload(
        @SerializedName("paymentMethodId")
        val paymentMethodId: String? = null,
        @SerializedName("records")
        val records: List<Record>? = null,
        @SerializedName("success")
        val success: Boolean? = null
    ) {
        /**
         * Each SerializedName value repeats its property name, so a property can be renamed in
         * Kotlin without changing the JSON key it reads. Expiration month and year and the
         * counters are Int, so a value that cannot be read as an integer makes Gson throw rather
         * than yielding null.
         */
        data class Record(
            @SerializedName("accountId")
            val accountId: String? = null,
            @SerializedName("achAbaCode")
            val achAbaCode: String? = null,
            @SerializedName("achAccountName")
            val achAccountName: String? = null,
            @SerializedName("achAccountNumberMask")
            val achAccountNumberMask: String? = null,
            @SerializedName("achAccountType")
            val achAccountType: String? = null,
            @SerializedName("achAddress1")
            val achAddress1: String? = null,
            @SerializedName("achBankName")
            val achBankName: String? = null,
            @SerializedName("active")
            val active: Boolean? = null,
            @SerializedName("bankIdentificationNumber")
            val bankIdentificationNumber: String? = null,
            @SerializedName("createdById")
            val createdById: String? = null,
            @SerializedName("createdDate")
            val createdDate: String? = null,
            @SerializedName("creditCardAddress1")
            val creditCardAddress1: String? = null,
            @SerializedName("creditCardCity")
            val creditCardCity: String? = null,
            @SerializedName("creditCardCountry")
            val creditCardCountry: String? = null,
            @SerializedName("creditCardExpirationMonth")
            val creditCardExpirationMonth: Int? = null,
            @SerializedName("creditCardExpirationYear")
            val creditCardExpirationYear: Int? = null,
            @SerializedName("creditCardHolderName")
            val creditCardHolderName: String? = null,
            @SerializedName("creditCardMaskNumber")
            val creditCardMaskNumber: String? = null,
            @SerializedName("creditCardPostalCode")
            val creditCardPostalCode: String? = null,
            @SerializedName("creditCardState")
            val creditCardState: String? = null,
            @SerializedName("creditCardType")
            val creditCardType: String? = null,
            @SerializedName("defaultPaymentMethod")
            val defaultPaymentMethod: Boolean? = null,
            @SerializedName("email")
            val email: String? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("lastTransactionDateTime")
            val lastTransactionDateTime: String? = null,
            @SerializedName("lastTransactionStatus")
            val lastTransactionStatus: String? = null,
            @SerializedName("nickname")
            val nickname: String? = null,
            @SerializedName("numConsecutiveFailures")
            val numConsecutiveFailures: Int? = null,
            @SerializedName("paymentMethodStatus")
            val paymentMethodStatus: String? = null,
            @SerializedName("phone")
            val phone: String? = null,
            @SerializedName("totalNumberOfErrorPayments")
            val totalNumberOfErrorPayments: Int? = null,
            @SerializedName("totalNumberOfProcessedPayments")
            val totalNumberOfProcessedPayments: Int? = null,
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("updatedById")
            val updatedById: String? = null,
            @SerializedName("updatedDate")
            val updatedDate: String? = null,
            @SerializedName("useDefaultRetryRule")
            val useDefaultRetryRule: Boolean? = null,
            @SerializedName("expireStatus")
            val expireStatus: String? = null
        )
    }
}
