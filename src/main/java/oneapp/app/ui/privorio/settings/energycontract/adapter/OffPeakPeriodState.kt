/*
 * Describes what an off-peak period row binds to: observable title, error and index, start and end
 * time text and labels with their picker callbacks, day segment options, and an add-day action.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.design.widgets.button.OASegmentedButtons
import oneapp.utils.bases.binding.ObservableFieldKt
import ui.segmentedbutton.SegmentedButtonModel

internal interface OffPeakPeriodState {

    val title: ObservableFieldKt<String>
    val deleteVisible: ObservableBoolean
    val hasError: ObservableBoolean
    val errorMessageRes: ObservableInt
    val index: ObservableInt

    val startTimeText: ObservableFieldKt<String>
    val startTimeRes: ObservableInt
    val startTimePicker: OADateTimePickerListButton.OADateTimePickerListButtonCallback

    val endTimeText: ObservableFieldKt<String>
    val endTimeRes: ObservableInt
    val endTimePicker: OADateTimePickerListButton.OADateTimePickerListButtonCallback

    /**
     * Segment models for the day choices, paired with daysSegments for the selection callbacks.
     */
    val dayOptions: ObservableFieldKt<List<SegmentedButtonModel>>
    val daysSegments: OASegmentedButtons.SegmentedButtonsCallback

    fun onAddDayClick()
}
