/*
 * Base for the view models of the climate schedule edit list. Each one keeps the wrapper it was
 * last bound to. ChangeEvent lists the messages these rows send up: either new values, or requests
 * to open a date or time picker with a callback for the chosen DateTime.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding

import oneapp.design.helpers.PickerHelper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter
import ui.segmentedbutton.SegmentedButtonModel

import org.joda.time.DateTime

abstract class ModifyClimateScheduleItemBaseVM : BaseRecyclerViewModelWithPayload<ModifyClimateScheduleItemWrapper, ModifyClimateScheduleAdapter.ClimateScheduleTypePayload, ViewDataBinding>() {
    /**
     * Set only by bind; reading it earlier throws, so change events must not be raised before the
     * first bind.
     */
    lateinit var wrapper: ModifyClimateScheduleItemWrapper

    /**
     * Subclass overrides must call this first so that wrapper holds the new data before they read
     * it. A wrapper whose item has another type is still stored.
     */
    @CallSuper
    override fun bind(data: ModifyClimateScheduleItemWrapper) {
        wrapper = data
    }

    sealed class ChangeEvent {
        data class TemperatureChanged(val newTemperature: Float) : ChangeEvent()
        data class ToggleChanged(val isChecked: Boolean, val category: ClimateCategory?, val param: ClimateParameter?)
        data class DateTimeChanged(val newDateTime: DateTime) : ChangeEvent()
        data class WeekdaysChanged(val selectedDaysLocal: List<SegmentedButtonModel>) : ChangeEvent()

        data class DatePicker(
            val date: DateTime,
            val config: PickerHelper.PickerConfig.DateConfig,
            val callback: ((DateTime) -> Unit)?
        )

        data class TimePicker(val date: DateTime, val callback: ((DateTime) -> Unit)?) : ChangeEvent()
    }
}
