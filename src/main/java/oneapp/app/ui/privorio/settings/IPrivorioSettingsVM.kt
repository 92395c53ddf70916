/*
 * Declares the contract the Privorio settings screen binds to: observable fields the layout reads,
 * three commands and a one-shot event stream. The fragment calls loadPrivorio with the serial
 * number from its arguments, binds this interface into the layout, and turns each emitted event
 * into an activity launch.
 */
package oneapp.app.ui.privorio.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.design.widgets.seekbar.OABaseScaleComponent
import oneapp.design.widgets.seekbar.ValueFormatter
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface IPrivorioSettingsVM {
    val isEnabled: ObservableBoolean
    val serialLabel: ObservableFieldKt<String>
    val isSerialValid: ObservableFieldKt<Boolean>
    val firmwareVersion: ObservableFieldKt<String>
    val errorMessage: ObservableFieldKt<String>
    val isConnected: ObservableFieldKt<Boolean>
    val minCurrent: ObservableFloat
    val maxCurrent: ObservableFloat
    val currentValue: ObservableFloat
    val isProcessing: ObservableBoolean
    val chargingCurrent: ObservableFloat
    val scaleValue: OABaseScaleComponent.SeekCallback
    val seekBarScale: ValueFormatter
    val primaryTrailingItemType: ObservableFieldKt<OABaseListButton.TrailingItemType>
    val secondaryTrailingItemType: ObservableFieldKt<OABaseListButton.TrailingItemType>

    val isSaving: ObservableBoolean
    val title: ObservableFieldKt<String>
    val subtitle: ObservableFieldKt<String>
    val screenState: ObservableField<ScreenState>

    /**
     * Events are one-shot navigation requests; the fragment observes them with its view lifecycle
     * owner and starts an activity for each kind.
     */
    val events: SingleLiveEvent<PrivorioSettingsEvent>

    fun refresh()
    fun onFirmwareClicked()
    fun loadPrivorio(serialNumber: String)

    val onDismiss: () -> Unit

    /**
     * screenState holds exactly one of these three states at a time.
     */
    enum class ScreenState {
        LOADING, DATA, ERROR;
    }

    sealed interface PrivorioSettingsEvent {
        data class OpenFirmwareUpdateScreen(
            val serialNumber: String,
            val firmwareDetails: Privorio.FirmwareDetails
        ) : PrivorioSettingsEvent

        data class OpenEnergyContract(
            val serialNumber: String,
            val countryIso: String,
            val energyContract: Privorio.EnergyContract
        ) : PrivorioSettingsEvent

        /**
         * Carries no data, so one object serves every dismissal; the fragment answers it by
         * opening the pairing screen.
         */
        object Dismiss : PrivorioSettingsEvent
    }
}
