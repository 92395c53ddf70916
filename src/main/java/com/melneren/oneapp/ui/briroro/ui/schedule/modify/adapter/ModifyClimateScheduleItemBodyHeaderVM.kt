/*
 * Shows a section header row whose text comes from a string resource id. bind copies textResId
 * from a BodyHeader item into the observable title, and the inflated binding reads it through this
 * view model. A later rebind therefore updates the text without reinflating the row.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

import com.melneren.oneapp.databinding.ItemModifyClimateScheduleBodyHeaderBinding
import app.resources.LayoutIds

class ModifyClimateScheduleItemBodyHeaderVM : ModifyClimateScheduleItemBaseVM(), TitleProvider {

    override val title = ObservableInt()
    private val layoutRes = LayoutIds.item_modify_climate_schedule_body_header

    override val layoutId get() = layoutRes

    override fun bind(data: ModifyClimateScheduleItemWrapper) {
        super.bind(data)
        // An item of any other type returns here with the wrapper stored but title left at its
        // previous value, which is 0 before the first matching bind.
        val temperatureItem = data.item as? ModifyClimateScheduleItem.BodyHeader ?: return
        title.set(temperatureItem.textResId)
    }

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        // The row is inflated without attaching it to parent, and the binding gets this view model
        // as headerItem.
        val binding = DataBindingUtil.inflate<ItemModifyClimateScheduleBodyHeaderBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        binding.setHeaderItem(this)
        return binding
    }

    /**
     * Only a BODY_HEADER payload is consumed here, by re-running bind; a null or other payload
     * returns false.
     */
    override fun shouldUpdate(data: ModifyClimateScheduleItemWrapper, payload: ModifyClimateScheduleAdapter.ClimateScheduleTypePayload): Boolean {
        if (payload?.type == ModifyClimateScheduleItemType.BODY_HEADER) {
            bind(data)
            return true
        }
        return false
    }
}
