package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import oneapp.design.widgets.button.OASegmentedButtons
import oneapp.utils.bases.binding.ObservableFieldKt
import ui.segmentedbutton.SegmentedButtonModel

/**
 * An interface that provides binding information for a weekdays item.
 */
interface WeekDaysItemBindings {
    /**
     * The selection listener for the weekdays.
     */
    val segmentCallback: OASegmentedButtons.SegmentedButtonsCallback
    /**
     * An [ObservableFieldKt] that holds the segmented button models for the weekdays.
     */
    val selectedDays: ObservableFieldKt<List<SegmentedButtonModel>>
}
