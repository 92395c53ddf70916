/*
 * Contract for a weekday selector row: the observable list of segmented button models to show and
 * the callback receiving the buttons selected.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import oneapp.design.widgets.button.OASegmentedButtons
import oneapp.utils.bases.binding.ObservableFieldKt
import ui.segmentedbutton.SegmentedButtonModel

/**
 * Interface for items with weekdays selection functionality
 */
interface WeekdaysItem {
    val weekdaysListener: OASegmentedButtons.SegmentedButtonsCallback
    val selectedWeekdays: ObservableFieldKt<List<SegmentedButtonModel>>
}
