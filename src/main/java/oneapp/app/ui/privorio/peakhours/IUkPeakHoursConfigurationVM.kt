/*
 * Defines the contract between the UK peak hours fragment and its view model for two peak time
 * windows. Each window has an on/off toggle, start and end labels, an error message resource with
 * a visibility flag, and start and end picker callbacks, all exposed as observable fields for data
 * binding. The fragment first calls loadPrivorio, then binds the view model and observes events.
 * It answers an OpenTimePicker event by calling applyPickedTime with the same TimePickers value.
 * State groups every per-window value in one snapshot.
 */
package oneapp.app.ui.privorio.peakhours

import android.widget.CompoundButton
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import org.joda.time.DateTime

interface IUkPeakHoursConfigurationVM {

    val startTime1Label: ObservableFieldKt<String>
    val endTime1Label: ObservableFieldKt<String>
    val startTime2Label: ObservableFieldKt<String>
    val endTime2Label: ObservableFieldKt<String>

    val isPeakTime1ToggleEnabled: ObservableFieldKt<Boolean>
    val isPeakTime2ToggleEnabled: ObservableFieldKt<Boolean>

    val errorMessage1ResId: ObservableFieldKt<Int>
    val isErrorMessage1Visible: ObservableFieldKt<Boolean>
    val errorMessage2ResId: ObservableFieldKt<Int>
    val isErrorMessage2Visible: ObservableFieldKt<Boolean>

    val startTime1Button: OADateTimePickerListButton.OADateTimePickerListButtonCallback
    val endTime1Button: OADateTimePickerListButton.OADateTimePickerListButtonCallback
    val startTime2Button: OADateTimePickerListButton.OADateTimePickerListButtonCallback
    val endTime2Button: OADateTimePickerListButton.OADateTimePickerListButtonCallback

    val isLoading: ObservableFieldKt<Boolean>

    /**
     * The fragment observes this with its view lifecycle owner and routes each event in
     * handleEvent.
     */
    val events: SingleLiveEvent<UkPeakHoursEvent>

    /**
     * The parameters match CompoundButton's checked-change listener, so the layout can bind these
     * methods directly to the two toggles.
     */
    fun onPeakToggle1Changed(view: CompoundButton, isChecked: Boolean)
    fun onPeakToggle2Changed(view: CompoundButton, isChecked: Boolean)

    fun onSaveClicked()

    /**
     * Called from the fragment's picker callback; timePicker is copied from the OpenTimePicker
     * event that opened the picker, so the result lands in the slot that asked for it.
     */
    fun applyPickedTime(selectedTime: DateTime, timePicker: TimePickers)

    sealed interface UkPeakHoursEvent {
        // currentTime becomes the picker's starting value, and timePicker travels with it so the
        // picked result can be routed back.
        data class OpenTimePicker(val currentTime: DateTime, val timePicker: TimePickers) : UkPeakHoursEvent
        object OpenInfoEvent : UkPeakHoursEvent
        object CloseScreenEvent : UkPeakHoursEvent
    }

    /**
     * Fields 1 and 2 hold the same set of values for the first and second window, named like the
     * observable fields above.
     */
    data class State(
        val isPeakTime1ToggleEnabled: Boolean,
        val startDateTime1: DateTime,
        val endDateTime1: DateTime,
        val errorMessage1Res: Int,
        val isErrorMessage1Visible: Boolean,
        val isPeakTime2ToggleEnabled: Boolean,
        val startDateTime2: DateTime,
        val endDateTime2: DateTime,
        val errorMessage2Res: Int,
        val isErrorMessage2Visible: Boolean
    )

    /**
     * Names one of the four start or end slots across the two windows.
     */
    enum class TimePickers {
        PEAK_TIME_1_START_TIME,
        PEAK_TIME_1_END_TIME,
        PEAK_TIME_2_START_TIME,
        PEAK_TIME_2_END_TIME
    }

    /**
     * The fragment calls this only when the "dataJson" extra parses to a Privorio; otherwise it is
     * never called.
     */
    fun loadPrivorio(privorio: Privorio)

}
