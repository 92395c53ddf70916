/*
 * Holds one stored payment method, with bank-account (ACH) fields and credit-card fields side by
 * side, plus usage counters and audit data. Two nested sealed interfaces turn raw strings into
 * typed values. ExpireStatus accepts only its three exact strings and gives null for anything
 * else. CardType never gives null: unmatched text is wrapped in Generic.
 */
package app.payment

import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Every property is nullable and defaults to null, so a record can be built from partial data.
 * Data class equality and copy cover all of these properties.
 */
data class PaymentRecord(
    val accountId: String? = null,
    val achAbaCode: String? = null,
    val achAccountName: String? = null,
    val achAccountNumberMask: String? = null,
    val achAccountType: String? = null,
    val achAddress1: String? = null,
    val achBankName: String? = null,
    val active: Boolean? = null,
    val bankIdentificationNumber: String? = null,
    val createdById: String? = null,
    val createdDate: String? = null,
    val creditCardAddress1: String? = null,
    val creditCardCity: String? = null,
    val creditCardCountry: String? = null,
    val creditCardExpirationMonth: Int? = null,
    val creditCardExpirationYear: Int? = null,
    val creditCardHolderName: String? = null,
    val creditCardMaskNumber: String? = null,
    val creditCardPostalCode: String? = null,
    val creditCardState: String? = null,
    val creditCardType: CardType? = null,
    val defaultPaymentMethod: Boolean? = null,
    val email: String? = null,

    val id: String? = null,
    val lastTransactionDateTime: String? = null,
    val lastTransactionStatus: String? = null,
    val nickname: String? = null,
    val numConsecutiveFailures: Int? = null,
    val paymentMethodStatus: String? = null,
    val phone: String? = null,
    val totalNumberOfErrorPayments: Int? = null,
    val totalNumberOfProcessedPayments: Int? = null,
    val type: String? = null,
    val updatedById: String? = null,
    val updatedDate: String?  = null,
    val useDefaultRetryRule: Boolean? = null,

    val expireStatus: ExpireStatus? = null,
) {

    sealed interface ExpireStatus {
        val value: String

        data object Soon : ExpireStatus {
            override val value = "Soon"
        }

        data object Expired : ExpireStatus {
            override val value = "Expired"
        }

        data object Default : ExpireStatus {
            override val value = "Default -No"
        }

        companion object {
            fun fromValue(
                value: String?
            ): ExpireStatus? {
                if (value == null) return null
                // Matching is exact and case-sensitive, so a differently cased string such as
                // "soon" returns null, just like null input.
                return when (value) {
                    Default.value -> Default
                    Soon.value -> Soon
                    Expired.value -> Expired
                    else -> null
                }
            }
        }
    }
    sealed interface  CardType {
        val value: String

        data object Visa : CardType {
            override val value: String = "visa"
        }

        data object Mastercard : CardType {
            override val value: String = "mastercard"
        }

        data object AmericanExpress : CardType {
            override val value: String = "americanexpress"
        }

        data object Discover : CardType {
            override val value: String = "discover"
        }

        /**
         * Carries the raw text for a brand outside all(); two Generic values with the same text
         * compare equal.
         */
        data class Generic(
            override val value: String,
        ) : CardType

        companion object {
            /**
             * Lists only the four fixed objects, since Generic has no single value to match
             * against. A new list is built on each call.
             */
            fun all(): List<CardType> = listOf(
                Visa,
                Mastercard,
                AmericanExpress,
                Discover,
            )

            // Falls back to a generic type when no known card type matches.
            fun fromValue(value: String?): CardType {
                // Checks the known types in list order and takes the first match; if none matches,
                // the input is kept in Generic, with null stored as an empty string.
                return all().find { value.equalsIgnoreCase(it.value) }
                    ?: Generic(value.orEmpty())
            }
        }

    }
}
