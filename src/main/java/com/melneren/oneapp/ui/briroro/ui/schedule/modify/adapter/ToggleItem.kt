/*
 * Contract for a switch row: observable title and icon resources, checked state, and a handler
 * called with the new switch state.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

/**
 * Interface for items with toggle functionality
 */
interface ToggleItem {
    val title: ObservableInt
    val icon: ObservableInt
    val checked: ObservableBoolean

    fun onCheckedChange(isChecked: Boolean)
}
