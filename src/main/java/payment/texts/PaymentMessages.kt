/*
 * Declares the texts the payment management screens show, one method per text, while an
 * implementation decides the wording. Most methods take no argument. The rest build their text
 * from a masked card number, a payment record, a flag or a list of Resource errors.
 */
package payment.texts

import app.payment.PaymentRecord
import oneapp.domain.internal.bases.source.Resource

/**
 * Texts of the payment management screens, implemented by [PaymentStrings].
 */
interface PaymentMessages {
    fun noPaymentMethodDescription(): String

    /**
     * The flag lets one method serve both headers, and the implementation decides which text goes
     * with which value.
     */
    fun paymentDetailsHeader(isDefault: Boolean): String

    fun primaryPaymentMethodDescription(): String

    fun primaryPaymentMethodHeader(): String

    fun removeCreditCardMessage(): String

    fun accountPaymentOption(): String

    fun incompleteSetupText(): String

    fun cancelLabel(): String

    fun confirmationUpdatePopup(creditCardMaskNumber: String): String

    fun okLabel(): String

    fun errorTitle(): String

    fun defaultErrorMessage(): String

    fun noPaymentMethodTitle(): String

    /**
     * Takes the whole record, so the implementation picks and formats the expiry fields itself.
     */
    fun expirationDate(paymentRecord: PaymentRecord): String

    /**
     * Takes the whole list of errors, so one string stands for all of them.
     */
    fun updateErrorMessage(errors: List<Resource.Error<*>>): String

    fun primaryToggleLabel(): String

    fun addPaymentErrorTitle(): String

    fun incompleteSetupButton(): String

    fun removeCreditCardButton(): String

    fun addPaymentErrorDescription(): String

    fun incompleteSetupTitle(): String

    fun removeErrorMessage(errors: List<Resource.Error<*>>): String

    fun iframeHeader(): String

    fun maskCardNumber(creditCardMaskNumber: String): String

    fun getPaymentMethodsErrorTitle(): String

    fun otherPaymentMethodHeader(): String

    fun addNewPaymentButton(): String

    fun newPaymentSuccessTitle(): String

    fun expiredCheckoutError(): String

    fun deleteConfirmationPopup(creditCardMaskNumber: String): String

    fun getPaymentMethodsErrorDescription(): String

    fun deleteConfirmationQuestion(): String

    fun cardHolderName(): String

    fun continueButton(): String

    fun paymentMethodsMessage(): String
}
