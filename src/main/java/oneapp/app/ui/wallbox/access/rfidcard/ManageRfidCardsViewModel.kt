/*
 * Declares the contract between the RFID-card management screen and its view model. The layout
 * binds to the observable fields: card list adapter, busy flag, screen state and serial number.
 * The screen calls the methods on user input. The view model answers through events, a
 * SingleLiveEvent of one-shot ManageRfidCardsEvent values used for navigation and for passing
 * updated privorio details back.
 */
package oneapp.app.ui.wallbox.access.rfidcard

import androidx.databinding.ObservableBoolean
import app.listitems.RfidCardItemWrapper
import app.result.DataAdapter
import app.privorio.model.RfidCard
import oneapp.app.ui.wallbox.helpers.ScreenState
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface ManageRfidCardsViewModel {

    val rfidCards: ObservableFieldKt<DataAdapter<RfidCardItemWrapper>>

    val isBusy: ObservableBoolean

    val screenState: ObservableFieldKt<ScreenState>

    fun onRfidCardsChanged(
        adapter: DataAdapter<RfidCardItemWrapper>,
        privorio: Privorio.Details,
        hasNewCardBeenAdded: Boolean
    )

    fun onItemClicked(adapterPosition: Int, itemId: Any?)

    fun addRfidCard()

    fun deleteRfidCard(rfidCardId: String)

    fun updateSharedPrivorio(privorio: Privorio.Details)

    val serialNumber: ObservableFieldKt<String>

    /**
     * Held as a function value rather than a method, so it can be handed as it is to whatever
     * offers a retry.
     */
    val retryAction: () -> Unit

    fun setScreenState(screenState: ScreenState)

    val events: SingleLiveEvent<ManageRfidCardsEvent>

    /**
     * One-shot events emitted through events. Because the class is sealed, a when over the
     * events can be exhaustive without an else branch.
     */
    sealed class ManageRfidCardsEvent {
        object NavigateBack : ManageRfidCardsEvent()
        data class UpdateSharedPrivorio(val privorio: Privorio.Details) : ManageRfidCardsEvent()
        data class AddRfidCard(val privorioSerialNumber: String) : ManageRfidCardsEvent()
        data class DeleteRfidCard(val rfidCardId: String) : ManageRfidCardsEvent()
        data class OpenRfidCardDetails(val rfidCard: RfidCard) : ManageRfidCardsEvent()
    }
}
