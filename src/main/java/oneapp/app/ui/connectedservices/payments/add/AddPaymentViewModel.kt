package oneapp.app.ui.connectedservices.payments.add

import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import kotlinx.coroutines.flow.StateFlow
import uistate.UiState

/**
 * Contract of the add-payment-method screen: the card form is a web page (iFrame) whose messages
 * reach [addPaymentMethod]; the screen closes through a [State.Event.Close] event.
 */
interface AddPaymentViewModel : ComposeUiContract {

    val state: StateFlow<State>

    fun onEvent(event: State.Event)

    fun onCancel()

    fun onBack()

    fun onClose()

    fun onConfirm()

    /**
     * message is the status the web page reports; rfid the id of the new method.
     */
    fun addPaymentMethod(message: String, rfid: String, defaultPayment: Boolean)

    fun openIFrame(url: String)

    fun showError()

    fun onRetry()

    /**
     * Shown above the form when the current payment method has expired.
     */
    data class ExpiredBanner(val text: String)

    data class State(
        val title: String,
        val banner: ExpiredBanner?,
        val iFrameUrl: String?,
        val dialog: UiState,
        val events: List<Event>,
    ) {
        sealed interface Event {
            data class Close(val result: AddPaymentMethodResult) : Event
        }
    }
}
