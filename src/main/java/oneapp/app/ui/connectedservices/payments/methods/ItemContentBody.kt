/*
 * Renders one row of a lazy list by choosing a composable for the payment method item at a given
 * index. The item list and the click and dismiss callbacks are fixed when the object is built.
 * Each invoke reads items[index] and branches on the item's subtype.
 */
package oneapp.app.ui.connectedservices.payments.methods

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import oneapp.app.ui.connectedservices.payments.methods.PaymentMethodsViewModel.State.PaymentMethodItem

internal class ItemContentBody(
    private val items: List<PaymentMethodItem>,
    private val onItemClick: Function1<PaymentMethodItem, Unit>,
    private val onItemDismiss: Function1<PaymentMethodItem, Unit>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The branches cover all five PaymentMethodItem subtypes, and an index outside items
        // throws.
        when (val item = items[index]) {
            is PaymentMethodItem.CardPaymentMethod -> {
                SwipeablePaymentMethodItem(
                    state = item,
                    onClick = onItemClick,
                    onDismiss = onItemDismiss,
                )
            }

            is PaymentMethodItem.HeaderItem -> {
                ListHeader(state = item)
            }

            is PaymentMethodItem.NoCardPaymentMethods -> {
                EmptyMessage(state = item)
            }

            is PaymentMethodItem.PaymentHistory -> {
                // Payment history rows share the click callback with cards but get no dismiss
                // callback.
                ActionItem(
                    state = item,
                    onClick = onItemClick,
                )
            }

            is PaymentMethodItem.PrimaryPaymentMethodDescription -> {
                FooterText(state = item)
            }
        }
    }
}
