/*
 * Declares the contract for the add-card view model. It exposes an observable screen state and an
 * error description for the view to bind to, plus one-shot events the screen reacts to: cancel, or
 * moving on with a card number and serial number.
 */
package oneapp.app.ui.privorio.access.rfidcard.add

import androidx.annotation.StringRes
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface IAddRfidCardVM {
    val state: ObservableFieldKt<ScreenState>
    val errorState: ObservableFieldKt<ErrorState>

    val event: SingleLiveEvent<AddCardEvent>

    fun onCancel()

    enum class ScreenState {
        LOADING,
        WAITING_FOR_CARD_SWIPE,
        ERROR
    }

    /**
     * Holds string resource ids for the error view. button defaults to null and is separate from
     * buttonState, which picks the action.
     */
    data class ErrorState(
        @StringRes
        val title: Int,
        @StringRes
        val description: Int,
        @StringRes
        val button: Int? = null,
        val buttonState: ButtonState
    ) {

        enum class ButtonState {
            NONE,
            RETRY, CONTACT_US
        }
    }

    sealed interface AddCardEvent {
        object CancelEvent : AddCardEvent
        /**
         * Carries the same two values that AddRfidCardDirections.toAddRfidCardDetails takes.
         */
        data class AddCardDetails(
            val rfidCardNumber: String,
            val privorioSerialNumber: String
        ) : AddCardEvent
    }
}
