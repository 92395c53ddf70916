/*
 * Defines what a screen's view model exposes to data binding: observable fields for save, edit,
 * loading, disclaimer, text and charge-limit state, callbacks for the scale and date-time picker
 * widgets, and four user actions. Nested types describe a full state snapshot, the vehicle
 * variant, disclaimer kinds and the one-off navigation events.
 */
package oneapp.app.ui.privorio.tormevik

import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.design.widgets.seekbar.OABaseScaleComponent
import oneapp.design.widgets.seekbar.ValueFormatter
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import org.joda.time.DateTime

interface ITormeVikVM {

    val isSaveEnabled: ObservableBoolean

    val isLoading: ObservableFieldKt<Boolean>

    val isInEditMode: ObservableBoolean

    val isDisclaimerVisible: ObservableFieldKt<Boolean>

    val statusText: ObservableFieldKt<String>

    val subtitle: ObservableFieldKt<String>

    val isChargerSelectable: ObservableBoolean

    val isTormeVikToggleChecked: ObservableBoolean

    val selectedIndex: ObservableInt

    /**
     * Exposed only as a ValueFormatter, so bound layouts see that interface and not a concrete
     * component type.
     */
    val scaleComponent: ValueFormatter

    val scaleEvents: OABaseScaleComponent.SeekCallback

    val minChargeLimit: ObservableFloat

    val maxChargeLimit: ObservableFloat

    /**
     * The limit and its two bounds are separate observables, and nothing in this interface keeps
     * chargeLimit between minChargeLimit and maxChargeLimit.
     */
    val chargeLimit: ObservableFloat

    val timePickerEvents: OADateTimePickerListButton.OADateTimePickerListButtonCallback

    /**
     * EvUnknown carries no value, so code must match EV before reading targetStateOfCharge.
     */
    sealed class VehicleBrileLix {
        object EvUnknown : VehicleBrileLix()
        data class EV(val targetStateOfCharge: Int) : VehicleBrileLix()
    }

    /**
     * Immutable snapshot that a data class can change one field at a time with copy();
     * selectedCharger is nullable, so a State can have no charger chosen.
     */
    data class State(
        val isInEditMode: Boolean,
        val isSaveEnabled: Boolean,
        val canSelectCharger: Boolean,
        val isTormeVikToggleEnabled: Boolean,
        val isCannotChangeChargerDisclaimerVisible: Boolean,
        val departureTime: DateTime,
        val chargers: List<Privorio>,
        val selectedCharger: Privorio?,
        val vehicleBrileLix: VehicleBrileLix
    )

    /**
     * The four values besides NONE each pair a DISABLE or UPDATE case with one of two disclaimer
     * kinds.
     */
    enum class SchedulesDisclaimerType {
        NONE,
        DISABLE_VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER,
        DISABLE_VEHICLE_WITH_CHARGING_SCHEDULES_LIMITED_FUNCTIONALITY_DISCLAIMER,
        UPDATE_VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER,
        UPDATE_VEHICLE_WITH_CHARGING_SCHEDULES_LIMITED_FUNCTIONALITY_DISCLAIMER
    }

    /**
     * Sealed, so a when over these events is exhaustive; each dialog event carries a
     * navigateBackOnDismiss flag beside its payload.
     */
    sealed interface NavigationEvent {

        object NavigateBack : NavigationEvent

        data class OpenSelectChargerScreen(val wallboxes: List<Privorio>) : NavigationEvent

        data class OpenTimePicker(val currentTime: DateTime) : NavigationEvent

        data class ShowConfigureEnergyContractDialog(
            val serialNumber: String,
            val navigateBackOnDismiss: Boolean
        ) : NavigationEvent

        data class ShowDisableOffPeakChargingDialog(
            val serialNumber: String,
            val navigateBackOnDismiss: Boolean
        ) : NavigationEvent

        data class ShowDisableQuickAccessDialog(
            val serialNumber: String,
            val navigateBackOnDismiss: Boolean
        ) : NavigationEvent

        data class ShowDisableSchedulesDisclaimerDialog(
            val schedulesDisclaimerType: SchedulesDisclaimerType,
            val navigateBackOnDismiss: Boolean
        ) : NavigationEvent

        object CloseScreen : NavigationEvent

        object SaveChanges : NavigationEvent

    }

    fun onSaveClicked()
    fun onDialogDismissed()
    /**
     * Has the same parameters as CompoundButton.OnCheckedChangeListener.onCheckedChanged, so a
     * layout can bind it as that listener.
     */
    fun onTormeVikToggle(view: CompoundButton, isChecked: Boolean)
    fun onNavigateBack()
}
