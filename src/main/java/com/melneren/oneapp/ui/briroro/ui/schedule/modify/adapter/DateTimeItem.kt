/*
 * Contract a date-and-time row exposes to its binding: observable date and time strings, enabled
 * and visible flags, and the picker button's callback.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import androidx.databinding.ObservableBoolean
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Interface for items with date and time properties
 */
interface DateTimeItem {
    val dateText: ObservableFieldKt<String>
    val timeText: ObservableFieldKt<String>
    val enabled: ObservableBoolean
    val visible: ObservableBoolean
    val pickerListener: OADateTimePickerListButton.OADateTimePickerListButtonCallback
}
