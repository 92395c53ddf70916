/*
 * Supplies credit-card payment option display data: the masked card number as the label and a logo
 * picked once, at construction, from the card type.
 */
package com.melneren.oneapp.ui.garage.paymentoptions

import androidx.annotation.DrawableRes
import app.resources.DrawableIds
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import java.util.Locale

/**
 * Credit card payment option display data
 */
class CreditCardPaymentOption(paymentRecord: PaymentRecord) :
    PaymentOption(paymentRecord) {

    private val maskNumber = paymentRecord.creditCardMaskNumber

    @DrawableRes
    private val logoRes: Int = when (paymentRecord.creditCardType?.lowercase(Locale.US)) {
        "mastercard" -> DrawableIds.ic_mastercard_logo
        "americanexpress" -> DrawableIds.ic_american_express_logo
        "visa" -> DrawableIds.ic_visa_logo
        "discover" -> DrawableIds.ic_discover_logo
        else -> DrawableIds.ic_generic_card_logo
    }

    override fun getLabel(): String? = maskNumber

    @DrawableRes
    override fun getIconResId() = logoRes
}
