package oneapp.app.ui.privorio.settings.energycontract

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.result.DataAdapter
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemBaseVM
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemWrapper
import oneapp.utils.bases.binding.ObservableFieldKt
import org.joda.time.DateTime

interface IEnergyContractVM {

    val screenState: ObservableField<ScreenState>
    val items: ObservableFieldKt<DataAdapter<EnergyContractItemWrapper>>
    val onAddClicked: () -> Unit
    fun refresh()

    /**
     * LOADING, DATA and ERROR are exclusive states for the whole screen.
     */
    enum class ScreenState {
        LOADING,
        DATA,
        ERROR
    }
    val isLoading: ObservableBoolean


    /**
     * UI events emitted by [EnergyContractVM] to be handled by [oneapp.app.ui.privorio.settings.energycontract.EnergyContractFragment].
     *
     * - [FinishScreen]         – Finish the screen.
     * - [ShowTariffInfo]       – Open the tariff info dialog.
     * - [OpenTimePicker]       – Open a time picker for the given date and type.
     * - [DeleteOffPeakPeriod]  – Confirm removal of the off-peak period at the given index.
     */
    sealed class EnergyContractEvent {
        object FinishScreen : EnergyContractEvent()
        object ShowTariffInfo : EnergyContractEvent()
        /**
         * The chosen time and this same type are passed back through callback.
         */
        data class OpenTimePicker(
            val date: DateTime,
            val type: EnergyContractItemBaseVM.Tag.TimePicker.Type,
            val callback: ((dateTime: DateTime, type: EnergyContractItemBaseVM.Tag.TimePicker.Type) -> Unit)?
        ) : EnergyContractEvent()
        /**
         * Position of the off-peak period to remove once the user confirms.
         */
        data class DeleteOffPeakPeriod(val index: Int) : EnergyContractEvent()
    }
}
