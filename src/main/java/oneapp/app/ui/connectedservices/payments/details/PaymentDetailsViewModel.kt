/*
 * Declares the contract for a payment-method details screen. The UI observes a single State flow
 * and reports user actions through the on* callbacks. State holds the title, a loading flag for
 * the set-as-primary action, the typed items to render, a dialog UiState, and a list of pending
 * Events. The Close event carries a PaymentDetailsResult, and ShowSuccessToast carries a message.
 */
package oneapp.app.ui.connectedservices.payments.details

import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import kotlinx.coroutines.flow.StateFlow
import app.payment.PaymentRecord
import uistate.UiState

interface PaymentDetailsViewModel : ComposeUiContract {

    val state: StateFlow<State>

    fun onEvent(event: State.Event)

    fun onRetry()

    fun onCloseClicked()

    fun onDeleteClicked()

    fun onBackClicked()

    fun onItemClicked(item: State.Item)

    data class State(
        val title: String,
        val setAsPrimaryLoading: Boolean,
        val items: List<Item>,
        val dialog: UiState,
        val events: List<Event>,
    ) {

        sealed interface Item {
            data class Card(
                val cardNumber: String,
                val expiration: String,
                val paymentRecord: PaymentRecord,
            ) : Item

            data class Cardholder(
                val caption: String,
                val name: String,
            ) : Item

            /**
             * Card, SetAsPrimary and RemoveCard each carry the PaymentRecord they concern, so an
             * item passed to onItemClicked brings its record along.
             */
            data class SetAsPrimary(
                val text: String,
                val checked: Boolean,
                val enabled: Boolean,
                val paymentRecord: PaymentRecord,
            ) : Item

            data class RemoveCard(
                val text: String,
                val description: String,
                val paymentRecord: PaymentRecord,
                val enabled: Boolean,
            ) : Item
        }

        sealed interface Event {
            data class Close(val result: PaymentDetailsResult) : Event

            data class ShowSuccessToast(val message: String) : Event
        }
    }
}
