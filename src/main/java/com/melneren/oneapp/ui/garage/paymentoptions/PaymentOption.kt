package com.melneren.oneapp.ui.garage.paymentoptions

import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord

/**
 * An abstract class which represents a generic payment method
 */
abstract class PaymentOption protected constructor(
    val paymentRecord: PaymentRecord
) {

    // Stores whether this payment record has been set to default payment or not
    val defaultPayment = paymentRecord.defaultPaymentMethod ?: false

    abstract fun getLabel(): String?
    abstract fun getIconResId(): Int

    /**
     * An enum which allows us to identify the type of a payment record
     */
    enum class Type { CREDIT_CARD, BANK_ACCOUNT }

    companion object {
        fun getType(paymentRecord: PaymentRecord): Type {
            return when  {
                // This is an exact, case-sensitive match. Any other value, including a different
                // spelling, maps to BANK_ACCOUNT.
                paymentRecord.type == "CreditCard" -> Type.CREDIT_CARD
                else -> Type.BANK_ACCOUNT
            }
        }

        /**
         * Builds the matching [PaymentOption] from a payment record
         */
        fun create(
            paymentRecord: PaymentRecord,
        ): PaymentOption {
            // The when is exhaustive over Type, so adding a Type value requires a new branch here.
            return when (getType(paymentRecord)) {
                Type.CREDIT_CARD -> CreditCardPaymentOption(paymentRecord)
                Type.BANK_ACCOUNT -> AchPaymentOption(paymentRecord)
            }
        }
    }

}
