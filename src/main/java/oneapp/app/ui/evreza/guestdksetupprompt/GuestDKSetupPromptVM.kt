package oneapp.app.ui.evreza.guestdksetupprompt

import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel

class GuestDKSetupPromptVM : UIViewModel(), GuestDKSetupPromptContract {

    private var vin: String? = null

    val event = SingleLiveEvent<Event>()

    fun onCancel() {
        event.value = Event.Cancel
    }

    /**
     * A null VIN sets GenericError on defaultErrorEvent and emits no Setup event, so setup is
     * never launched without a VIN.
     */
    fun onProceed() {
        vin?.let {
            event.value = Event.Setup(it)
        } ?: defaultErrorEvent.setValue(BaseViewModel.ErrorEvent.GenericError)
    }

    fun setVin(vin: String?) {
        this.vin = vin
    }

    sealed class Event {
        data class Setup(val vin: String) : Event()
        object Cancel : Event()
    }
}
