/*
 * Carries the outcome of the payment-details screen through the navigation controller's results. A
 * result is either built empty or derived by comparing the original record with the edited one.
 * putInto writes its five fields under five key constants. fromNavController reads those same keys
 * back and combines them through bind and createResult. Writing and reading must use the same key
 * set, or the value read back will not match what was stored.
 */
package oneapp.app.ui.connectedservices.payments.details

import androidx.navigation.NavHostController
import oneapp.utilsnative.extensions.bind
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import app.payment.PaymentRecord
import uistate.getResult
import uistate.setAllResults

/**
 * Each key string matches its constant's name, so all five keys are distinct from one another.
 */
internal const val KEY_PAYMENT_DETAILS_RESULT_PAYMENT_METHOD_ID = "KEY_PAYMENT_DETAILS_RESULT_PAYMENT_METHOD_ID"
internal const val KEY_PAYMENT_DETAILS_RESULT_CREDIT_CARD_MASK_NUMBER = "KEY_PAYMENT_DETAILS_RESULT_CREDIT_CARD_MASK_NUMBER"
internal const val KEY_PAYMENT_DETAILS_RESULT_MODIFIED = "KEY_PAYMENT_DETAILS_RESULT_MODIFIED"
internal const val KEY_PAYMENT_DETAILS_RESULT_SET_AS_DEFAULT = "KEY_PAYMENT_DETAILS_RESULT_SET_AS_DEFAULT"
internal const val KEY_PAYMENT_DETAILS_RESULT_DELETED = "KEY_PAYMENT_DETAILS_RESULT_DELETED"

data class PaymentDetailsResult(
    val paymentMethodId: String,
    val creditCardMaskNumber: String,
    val modified: Boolean,
    val setAsDefault: Boolean,
    val deleted: Boolean,
) {

    fun putInto(navController: NavHostController) {
        navController.setAllResults(
            mapOf(
                KEY_PAYMENT_DETAILS_RESULT_PAYMENT_METHOD_ID to paymentMethodId,
                KEY_PAYMENT_DETAILS_RESULT_CREDIT_CARD_MASK_NUMBER to creditCardMaskNumber,
                KEY_PAYMENT_DETAILS_RESULT_MODIFIED to modified,
                KEY_PAYMENT_DETAILS_RESULT_SET_AS_DEFAULT to setAsDefault,
                KEY_PAYMENT_DETAILS_RESULT_DELETED to deleted,
            ),
        )
    }

    companion object {

        /**
         * Neutral result: id and mask come from String.empty(), and every flag is false.
         */
        fun empty(): PaymentDetailsResult = PaymentDetailsResult(
            paymentMethodId = String.empty(),
            creditCardMaskNumber = String.empty(),
            modified = false,
            setAsDefault = false,
            deleted = false,
        )

        /**
         * Id and mask come from the edited record, with nulls replaced through orEmpty. modified
         * uses data-class equality over the whole records. setAsDefault holds only when isTrue is
         * false for the original default flag and true for the edited one. For example, false then
         * true gives true, while true then true gives false.
         */
        fun fromChange(paymentRecord: PaymentRecord, modifiedPaymentRecord: PaymentRecord, deleted: Boolean): PaymentDetailsResult = PaymentDetailsResult(
            paymentMethodId = modifiedPaymentRecord.id.orEmpty(),
            creditCardMaskNumber = modifiedPaymentRecord.creditCardMaskNumber.orEmpty(),
            modified = paymentRecord != modifiedPaymentRecord,
            setAsDefault = !paymentRecord.defaultPaymentMethod.isTrue() && modifiedPaymentRecord.defaultPaymentMethod.isTrue(),
            deleted = deleted,
        )

        /**
         * Looks up each key with getResult and passes the five values, in constructor order, to
         * bind with createResult. The nullable return type comes from bind.
         */
        fun fromNavController(navController: NavHostController): PaymentDetailsResult? = bind(
            navController.getResult(KEY_PAYMENT_DETAILS_RESULT_PAYMENT_METHOD_ID),
            navController.getResult(KEY_PAYMENT_DETAILS_RESULT_CREDIT_CARD_MASK_NUMBER),
            navController.getResult(KEY_PAYMENT_DETAILS_RESULT_MODIFIED),
            navController.getResult(KEY_PAYMENT_DETAILS_RESULT_SET_AS_DEFAULT),
            navController.getResult(KEY_PAYMENT_DETAILS_RESULT_DELETED),
            ::createResult,
        )

        /**
         * Positional adapter so the constructor can be passed as a function reference; its
         * parameter order must match the getResult calls above.
         */
        private fun createResult(paymentMethodId: String, creditCardMaskNumber: String, modified: Boolean, setAsDefault: Boolean, deleted: Boolean): PaymentDetailsResult =
            PaymentDetailsResult(
                paymentMethodId = paymentMethodId,
                creditCardMaskNumber = creditCardMaskNumber,
                modified = modified,
                setAsDefault = setAsDefault,
                deleted = deleted,
            )
    }
}
