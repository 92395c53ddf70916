/*
 * Declares the contract for a payment-method screen: one immutable State is exposed through a
 * StateFlow, and user actions and queued events come back through the callback methods.
 */
package oneapp.app.ui.connectedservices.payments.add

import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import kotlinx.coroutines.flow.StateFlow
import uistate.UiState

interface DownloadKeyState : ComposeUiContract {
    val state: StateFlow<State>

    /**
     * State is a data class, so StateFlow compares values with equals and skips emitting a new
     * State that equals the current one.
     */
    data class State(
        val title: String,
        val expiredBanner: ExpiredBanner?,
        val iFrameUrl: String?,
        val dialog: UiState,
        val events: List<Event2>
    ) {

        // Close is the only variant, so a when over Event2 needs no else branch.
        sealed interface Event2 {
            /**
             * Close carries an AddPaymentMethodResult, so every close reports an outcome.
             */
            data class Close(val result: AddPaymentMethodResult) : Event2
        }
    }
    fun onEvent(event: State.Event2)

    fun openIFrame(url: String)
    fun addPaymentMethod(message: String, rfid: String, defaultPayment: Boolean)

    fun showError()

    fun onClose()
    fun onRetry()
    fun onCancel()
    fun onConfirm()

    data class ExpiredBanner(
        val text: String
    )

    fun onBack()
}
