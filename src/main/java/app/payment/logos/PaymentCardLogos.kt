/*
 * Maps a payment record's card type to its logo drawable.
 */
package app.payment.logos

import androidx.annotation.DrawableRes
import app.payment.PaymentRecord
import app.payment.PaymentRecord.CardType
import app.resources.DrawableIds

@DrawableRes
fun getCardLogo(paymentRecord : PaymentRecord): Int {
    return when(paymentRecord.creditCardType){
        CardType.AmericanExpress -> DrawableIds.ic_american_express_logo
        CardType.Discover -> DrawableIds.ic_discover_logo
        is CardType.Generic -> DrawableIds.ic_generic_card_logo
        CardType.Mastercard -> DrawableIds.ic_mastercard_logo
        CardType.Visa -> DrawableIds.ic_visa_logo
        null -> DrawableIds.ic_generic_card_logo
    }
}
