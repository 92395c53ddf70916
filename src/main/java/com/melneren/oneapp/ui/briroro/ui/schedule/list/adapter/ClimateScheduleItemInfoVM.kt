/*
 * Item view model for the info row of the schedule list. bind copies the resource id of an Info
 * item into an observable that the inflated layout reads. shouldUpdate lets an INFO payload rebind
 * in place.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import climate.schedule.ClimateScheduleItemWrapper
import climate.schedule.ClimateScheduleViewModelState
import com.melneren.oneapp.databinding.ItemClimateScheduleInfoBinding

class ClimateScheduleItemInfoVM :
    ClimateScheduleItemBaseVM(), ClimateScheduleViewModelState {
    override val isSelected: Boolean = false
    val infoValue: ObservableInt = ObservableInt()
    override val layoutId: Int = LayoutIds.item_climate_schedule_info
    override val selectedIndex: Int = -1

    /**
     * The info text resource id is what this row exposes as its selected temperature.
     */
    override fun getSelectedTemperature(): ObservableInt = infoValue

    override fun bind(data: ClimateScheduleItemWrapper) {
        super.bind(data)
        // Items that are not Info leave infoValue at its previous value, though wrapper is still
        // updated.
        val itemInfo = data.item as? ClimateScheduleItem.Info ?: return
        infoValue.set(itemInfo.textResId)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToRoot is false because the list attaches the item view itself.
        val binding = DataBindingUtil.inflate<ItemClimateScheduleInfoBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
        // Hands this instance to the layout so its bindings read infoValue.
        binding.setViewModel(this)
        return binding
    }

    override fun shouldUpdate(data: ClimateScheduleItemWrapper, payload: ClimateScheduleAdapter.SchedulePayload): Boolean {
        // Only an INFO payload rebinds here and returns true; any other type returns false, so the
        // adapter does a full bind instead.
        if (payload?.type == ClimateScheduleItemType.INFO) {
            bind(data)
            return true
        }
        return false
    }
}
