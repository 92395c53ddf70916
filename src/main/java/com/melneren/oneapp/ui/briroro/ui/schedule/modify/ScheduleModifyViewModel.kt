/*
 * Declares what the schedule edit screen's view model exposes for data binding: a row adapter, tab
 * items and selection, a title, loading and date-picker visibility flags, and save and cancel
 * actions. ModifyEvent lists the one-off requests such as dismissing or opening pickers.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemWrapper
import oneapp.design.helpers.PickerHelper
import oneapp.utils.bases.binding.ObservableFieldKt
import app.result.DataAdapter
import ui.tabs.TabItem
import org.joda.time.DateTime

interface ScheduleModifyViewModel {

    /**
     * Despite its name, this holds a DataAdapter of the same wrapped rows that
     * ClimateScheduleItemBuilder produces.
     */
    val events: ObservableFieldKt<DataAdapter<ModifyClimateScheduleItemWrapper>>

    /**
     * Nullable, so an implementation may supply no tab listener.
     */
    val tabSelectedListener: TabLayout.OnTabSelectedListener?

    val items: ObservableFieldKt<List<TabItem>>

    val selectedTab: ObservableInt

    val title: ObservableFieldKt<Int>

    val isLoading: ObservableBoolean

    val isDatePickerVisible: ObservableBoolean

    fun onSaveClicked()
    fun onCancelClicked()

    /**
     * Sealed, so a when over ModifyEvent can cover every case without an else branch.
     */
    sealed class ModifyEvent {

        object Dismiss : ModifyEvent()

        // The nullable callback receives the picked DateTime; when it is null, the pick is not
        // passed back to anyone.
        data class OpenDatePicker(val date: DateTime, val config: PickerHelper.PickerConfig.DateConfig, val callback: ((DateTime) -> Unit)?) : ModifyEvent()

        data class OpenTimePicker(
            val date: DateTime,
            val callback: ((DateTime) -> Unit)?
        ) : ModifyEvent()

        data class ShowDisclaimer(
            val countryCode: String,
            val hasClimateStartEngine: Boolean,
            val isInEditMode: Boolean
        ) : ModifyEvent()
    }
}
