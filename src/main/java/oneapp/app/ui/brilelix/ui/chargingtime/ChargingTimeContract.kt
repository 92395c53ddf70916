/*
 * Defines what a charging-time screen binds to: the formatted time text, a flag for the save
 * button, a date/time picker callback and a save action, plus one-shot events that open the time
 * picker or close the screen.
 */
package oneapp.app.ui.brilelix.ui.chargingtime

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.utils.bases.binding.ObservableFieldKt
import org.joda.time.DateTime

interface ChargingTimeContract {
    val timeText: ObservableFieldKt<String>
    val buttonEnabled: ObservableBoolean
    val pickerListener: OADateTimePickerListButton.OADateTimePickerListButtonCallback
    fun onSaveClick()

    @StabilityInferred(parameters = 1)
    sealed class UiEvent {
        @StabilityInferred(parameters = 0)
        data class OpenTimePicker(val date: DateTime) : UiEvent()

        @StabilityInferred(parameters = 1)
        object Close : UiEvent()
    }
}
