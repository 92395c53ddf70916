/*
 * Declares what a weekday row view model offers: the selection callback and the current segmented
 * button models.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import oneapp.design.widgets.button.OASegmentedButtons
import oneapp.utils.bases.binding.ObservableFieldKt
import ui.segmentedbutton.SegmentedButtonModel

interface WeekDaysItemVM {
    val callback: OASegmentedButtons.SegmentedButtonsCallback
    val selectedDays: ObservableFieldKt<List<SegmentedButtonModel>>
}
