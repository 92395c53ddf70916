/*
 * Shared base for the schedule list's item view models: it stores the last bound item wrapper and
 * declares the selection state that each item type must supply.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import climate.schedule.ClimateScheduleItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class ClimateScheduleItemBaseVM :
    BaseRecyclerViewModelWithPayload<ClimateScheduleItemWrapper, ClimateScheduleAdapter.SchedulePayload, ViewDataBinding>() {
    lateinit var wrapper: ClimateScheduleItemWrapper
    abstract val isSelected: Boolean
    abstract val selectedIndex: Int

    /**
     * Overrides must call this so wrapper is set; reading wrapper before the first bind throws.
     */
    @CallSuper
    override fun bind(data: ClimateScheduleItemWrapper) {
        wrapper = data
    }
}
