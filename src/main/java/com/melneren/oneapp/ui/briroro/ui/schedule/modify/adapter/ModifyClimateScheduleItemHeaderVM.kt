/*
 * Binds a header row of the climate schedule editor. bind fills the observable title from a Header
 * item's text resource, and inflateLayout creates the header binding and hands it this VM as its
 * header item. shouldUpdate rebinds only for HEADER payloads, so partial updates of other types
 * leave the row alone.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleHeaderBinding

class ModifyClimateScheduleItemHeaderVM : ModifyClimateScheduleItemBaseVM(), HeaderItem {
    /**
     * Holds 0 until bind receives a Header item.
     */
    override val title: ObservableInt = ObservableInt()

    override val layoutId: Int = LayoutIds.item_modify_climate_schedule_header

    override fun bind(data: ModifyClimateScheduleItemWrapper) {
        super.bind(data)
        
        // super.bind runs before this check, so it sees every item; a non-header item leaves
        // the title unchanged.
        val itemWrapper = data.item as? ModifyClimateScheduleItem.Header ?: return
        title.set(itemWrapper.textResId)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemModifyClimateScheduleHeaderBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false).apply {
            setHeaderItem(this@ModifyClimateScheduleItemHeaderVM)
        }

    /**
     * Returns true after rebinding when the payload type is HEADER; any other type returns false
     * without touching the title.
     */
    override fun shouldUpdate(data: ModifyClimateScheduleItemWrapper, payload: ModifyClimateScheduleAdapter.ClimateScheduleTypePayload): Boolean {
        if (payload?.type == ModifyClimateScheduleItemType.HEADER) {
            bind(data)
            return true
        } else {
            return false
        }
    }
}
