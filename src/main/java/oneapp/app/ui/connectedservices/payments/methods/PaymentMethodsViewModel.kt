/*
 * Defines the contract between the payment methods screen and its view model. Immutable State
 * snapshots flow out through a StateFlow, while user actions and navigation results flow in
 * through the on* callbacks. State bundles the title, the button text, the list state, a dialog
 * and a list of pending one-shot Events, such as navigation or a success toast. The list is
 * loading, empty with a header and description, or a success carrying PaymentMethodItem rows, each
 * of which has a string id.
 */
package oneapp.app.ui.connectedservices.payments.methods

import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import kotlinx.coroutines.flow.StateFlow
import oneapp.app.ui.connectedservices.payments.add.AddPaymentMethodResult
import oneapp.app.ui.connectedservices.payments.details.PaymentDetailsResult
import oneapp.utilsnative.extensions.orEmpty
import app.payment.PaymentRecord
import uistate.UiState

/**
 * PaymentMethodsViewModel provides states to the payment methods screen and triggers navigations by
 * [State.Event]
 */

interface PaymentMethodsViewModel: ComposeUiContract {
    /**
     * State holds only vals, so each change has to be published as a new State instance.
     */
    val state: StateFlow<State>
    fun onEvent(event: State.Event)
    fun onNavigateBack()
    fun onAddPaymentMethodClick()
    fun onItemClick(item: State.PaymentMethodItem)
    fun onBackClick()
    fun onRetry()
    fun onDismissDialog()
    fun onItemDismiss(item: State.PaymentMethodItem)
    /**
     * Both result callbacks accept null, so implementations must handle a missing result.
     */
    fun onAddPaymentResult(result: AddPaymentMethodResult?)
    fun onDetailsResult(result: PaymentDetailsResult?)

    data class State(
        val title: String,
        val addPaymentMethodButtonText: String,
        val paymentMethodsListState: PaymentMethodsListState,
        val dialog: UiState,
        val events: List<Event>
    ) {

        sealed interface PaymentMethodsListState {
            object Loading : PaymentMethodsListState

            data class Success(
                val items: List<PaymentMethodItem>
            ) : PaymentMethodsListState

            /**
             * Empty carries its own header and description text rather than an empty item list.
             */
            data class Empty(
                val header: String,
                val description: String
            ) : PaymentMethodsListState
        }

        sealed interface Event {
            object BackClick : Event

            object AddPaymentMethodClick : Event

            data class NavigateToPaymentDetails(
                val id: String
            ) : Event

            object RetryClick : Event

            data class ShowSuccessToast(val message: String) : Event
        }

        sealed interface PaymentMethodItem {
            /**
             * Text rows use their text as their id, so two text rows with equal text, even of
             * different subtypes, get equal ids.
             */
            val id: String

            data class HeaderItem(
                val text: String
            ) : PaymentMethodItem {
                override val id: String = text
            }

            data class CardPaymentMethod(
                val cardNumber: String,
                val expiration: String,
                val paymentRecord: PaymentRecord,
                val isDismissed: Boolean
            ) : PaymentMethodItem {
                /**
                 * Cards are identified by their payment record's id rather than by the card
                 * number shown.
                 */
                override val id: String = paymentRecord.id.orEmpty()
            }

            data class PrimaryPaymentMethodDescription(
                val text: String
            ) : PaymentMethodItem {
                override val id: String = text
            }

            data class PaymentHistory(
                val text: String
            ) : PaymentMethodItem {
                override val id: String = text
            }

            data class NoCardPaymentMethods(
                val text: String
            ) : PaymentMethodItem {
                override val id: String = text
            }
        }
    }
}
