/*
 * Supplies the localized labels and formatted messages for the payment-method management screens,
 * taking almost every string from the injected StringResolver by a StringResourceIds key. Most
 * methods are plain getLabel lookups. A few prepare arguments first: confirmation popups receive
 * only the card's last four characters, expiry dates get a padded month and a two-character year,
 * and lists of errors are mapped to a specific message or the general default. maskCardNumber is
 * the one method that formats text without the resolver. The class keeps no state besides the
 * resolver, so its methods can be called in any order.
 */
package payment.texts

import app.payment.PaymentRecord
import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.data.payments.ErrorCode
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.api.errors.RequireLoginError
import oneapp.utilsnative.extensions.maskDigitsExceptLast
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.asterisk
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.space

class PaymentStrings(private val stringProvider: StringResolver) : PaymentMessages {

    /**
     * Returns the final four characters as they are, without checking that they are digits, so
     * "1234 5678" gives "5678". An input shorter than four characters, or a blank one such as four
     * spaces, gives an empty string instead.
     */
    private fun lastFourDigits(creditCardMaskNumber: String) = if (creditCardMaskNumber.isNotBlank() && creditCardMaskNumber.length >= 4) creditCardMaskNumber.substring(creditCardMaskNumber.length - 4) else String.empty()

    override fun noPaymentMethodDescription(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_noPaymentMethod_description)
    }

    /**
     * The flag chooses between the primary and the other payment details header; the resolver is
     * asked for only one of the two keys.
     */
    override fun paymentDetailsHeader(isDefault: Boolean): String {
        return if (isDefault) {
            stringProvider.getLabel(StringResourceIds.paymentManagement_primaryPaymentDetails_header)
        } else {
            stringProvider.getLabel(StringResourceIds.paymentManagement_otherPaymentDetails_header)
        }
    }

    override fun primaryPaymentMethodDescription(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_primaryPaymentMethod_description)
    }

    override fun primaryPaymentMethodHeader(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_primaryPaymentMethod_header)
    }

    override fun removeCreditCardMessage(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_primaryPaymentMethodDetails_removeCreditCard_message)
    }

    override fun accountPaymentOption(): String {
        return stringProvider.getLabel(StringResourceIds.account_paymentManagement_option)
    }

    override fun incompleteSetupText(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_incompleteSetup_text)
    }

    override fun cancelLabel(): String {
        return stringProvider.getLabel(StringResourceIds.general_cancel)
    }

    /**
     * The popup's only format argument is the trimmed last four characters, so a short or blank
     * card string fills it with an empty value.
     */
    override fun confirmationUpdatePopup(creditCardMaskNumber: String): String {
        return stringProvider.getFormattedString(
            StringResourceIds.paymentManagement_confirmationUpdate_popup,
            lastFourDigits(creditCardMaskNumber),
        )
    }

    /**
     * Not one of the PaymentMessages overrides; expirationDate calls it for the Expired status,
     * and it takes no date arguments.
     */
    fun expiredLabel(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_expirationDate_expired)
    }

    /**
     * Month and year are passed to the format in that order; expirationDate supplies them already
     * padded and trimmed.
     */
    fun expiringSoonLabel(month: String, year: String): String {
        return stringProvider.getFormattedString(
            StringResourceIds.paymentManagement_expirationDate_expiringSoon,
            month,
            year,
        )
    }

    override fun okLabel(): String {
        return stringProvider.getLabel(StringResourceIds.general_ok)
    }

    override fun errorTitle(): String {
        return stringProvider.getLabel(StringResourceIds.error_error)
    }

    override fun defaultErrorMessage(): String {
        return stringProvider.getLabel(StringResourceIds.general_defaultError)
    }

    override fun noPaymentMethodTitle(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_noPaymentMethod_title)
    }

    override fun expirationDate(paymentRecord: PaymentRecord): String {
        // A null month becomes 0, so it prints as "00". Single-digit months are zero-padded, so 3
        // becomes "03", while 12 is left unchanged.
        val expirationMonthNumber = paymentRecord.creditCardExpirationMonth.orZero()
        val expirationMonth: String = if (expirationMonthNumber.toString().length < 2) {
            "0$expirationMonthNumber"
        } else {
            expirationMonthNumber.toString()
        }
        // A null year becomes 0. Years with two or more digits keep only their last two
        // characters, so a four-digit year is shortened to its final pair, while a single digit
        // such as 5 stays "5".
        val expirationYearNumber = paymentRecord.creditCardExpirationYear.orZero().toString()
        val expirationYear = if (expirationYearNumber.length >= 2) {
            expirationYearNumber.substring(expirationYearNumber.length - 2)
        } else {
            expirationYearNumber
        }

        // A null expireStatus falls back to the same formatted date as Default. Only
        // Expired drops the month and year entirely.
        return paymentRecord.expireStatus?.let { status ->
            when (status) {
                PaymentRecord.ExpireStatus.Default -> stringProvider.getFormattedString(
                    StringResourceIds.paymentManagement_primaryPaymentMethods_expirationDate,
                    expirationMonth,
                    expirationYear,
                )

                // Soon uses the same padded month and trimmed year as Default, just with the
                // expiring-soon format.
                PaymentRecord.ExpireStatus.Soon -> expiringSoonLabel(expirationMonth, expirationYear)
                PaymentRecord.ExpireStatus.Expired -> expiredLabel()
            }
        } ?: run {
            stringProvider.getFormattedString(
                StringResourceIds.paymentManagement_primaryPaymentMethods_expirationDate,
                expirationMonth,
                expirationYear,
            )
        }
    }

    /**
     * Each error is reduced to its throwable before the checks run, so only the throwable and its
     * direct cause are inspected.
     */
    override fun updateErrorMessage(errors: List<Resource.Error<*>>): String {
        val throwables = errors.map { it.throwable }
        // The first true branch wins. A network error with status 400, 401, 500 or 404, a
        // RequireLoginError, or a throwable whose cause is a RequireLoginError all select the
        // update-specific label. Anything else falls to the general default, and so does an empty
        // list, since any() on no elements is false.
        val labelId = when {
            throwables.any { it is OneAppNetworkError && it.httpStatusCode == 400 } ->
                StringResourceIds.paymentManagement_updatePaymentMethod_error_label
            throwables.any { it is OneAppNetworkError && it.httpStatusCode == 401 } ->
                StringResourceIds.paymentManagement_updatePaymentMethod_error_label
            throwables.any { it is OneAppNetworkError && it.httpStatusCode == 500 } ->
                StringResourceIds.paymentManagement_updatePaymentMethod_error_label
            throwables.any { it is OneAppNetworkError && it.httpStatusCode == 404 } ->
                StringResourceIds.paymentManagement_updatePaymentMethod_error_label
            throwables.any { it is RequireLoginError } ->
                StringResourceIds.paymentManagement_updatePaymentMethod_error_label
            else ->
                if (throwables.any { it.cause is RequireLoginError }) StringResourceIds.paymentManagement_updatePaymentMethod_error_label
                else StringResourceIds.general_defaultError
        }
        // The lookup runs once, after the key has been chosen.
        return stringProvider.getLabel(labelId)
    }

    override fun primaryToggleLabel(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_primaryPaymentMethod_toggle)
    }

    override fun addPaymentErrorTitle(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_addPaymentMethodError_title)
    }

    override fun incompleteSetupButton(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_incompleteSetup_button)
    }

    override fun removeCreditCardButton(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_primaryPaymentMethodDetails_removeCreditCard_button)
    }

    override fun addPaymentErrorDescription(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_addPaymentMethodError_description)
    }

    override fun incompleteSetupTitle(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_incompleteSetup_title)
    }

    /**
     * Zur0012 is tested before Zur0013, so if both codes match the list, the remove-payment-method
     * label is shown. When neither matches, the general default error is returned.
     */
    override fun removeErrorMessage(errors: List<Resource.Error<*>>): String {
        return stringProvider.getLabel(
            when {
                ErrorCode.Zur0012.matches(errors) -> StringResourceIds.paymentManagement_removePaymentMethod_error_label
                ErrorCode.Zur0013.matches(errors) -> StringResourceIds.paymentManagement_removeSubscribedPrimaryPaymentMethod_error
                else -> StringResourceIds.general_defaultError
            },
        )
    }

    override fun iframeHeader(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_iframePage_header)
    }

    // Already formatted numbers (spaces and asterisks) are returned unchanged; otherwise groups of four are built.
    override fun maskCardNumber(creditCardMaskNumber: String): String {
        // The early return needs both a space and an asterisk. A string with spaces but no
        // asterisk is still stripped and regrouped below.
        if (creditCardMaskNumber.contains(String.space()) &&
            creditCardMaskNumber.contains(String.asterisk)
        ) return creditCardMaskNumber
        // Spaces are removed before maskDigitsExceptLast(4) runs, so the grouping below starts
        // from one unbroken string.
        val maskedDigits = creditCardMaskNumber
            .replace(String.space(), String.empty())
            .maskDigitsExceptLast(4)
        // Four characters or fewer come back as they are, with no grouping and no leading space.
        if (maskedDigits.length <= 4) return maskedDigits
        // The string is split so the last four characters stay together and everything before them
        // is grouped separately.
        val (before, lastFour) = maskedDigits.substring(0, maskedDigits.length - 4) to maskedDigits.substring(maskedDigits.length - 4)
        // Leading characters are chunked into fours, and the final four follow after a space. A
        // sixteen-character result gives "**** **** **** 1234", while a fifteen-character one
        // gives "**** **** *** 1234", because the short chunk lands at the end of the leading
        // part.
        return before.chunked(4).joinToString(String.space(), postfix = String.space() + lastFour)
    }

    override fun getPaymentMethodsErrorTitle(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_error_getPaymentMethods_title)
    }

    override fun otherPaymentMethodHeader(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_otherPaymentMethod_header)
    }

    override fun addNewPaymentButton(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_addNewPaymentMethod_button)
    }

    override fun newPaymentSuccessTitle(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_newPaymentMethodsuccess_title)
    }

    override fun expiredCheckoutError(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_expiredPaymentmethod_chekout_error)
    }

    /**
     * Uses the same last-four trimming as confirmationUpdatePopup, so both popups show the card
     * the same way.
     */
    override fun deleteConfirmationPopup(creditCardMaskNumber: String): String {
        return stringProvider.getFormattedString(
            StringResourceIds.paymentManagement_confirmationDelete_popup,
            lastFourDigits(creditCardMaskNumber),
        )
    }

    override fun getPaymentMethodsErrorDescription(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_error_getPaymentMethods_description)
    }

    override fun deleteConfirmationQuestion(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_areyousureDelete_popup)
    }

    override fun cardHolderName(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_primaryPaymentMethodDetails_cardHolderName)
    }

    override fun continueButton(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_continue_button)
    }

    override fun paymentMethodsMessage(): String {
        return stringProvider.getLabel(StringResourceIds.paymentManagement_paymentMethods_message)
    }
}
