package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import app.rowlist.RowItem
import climate.getIconRes
import climate.getLabelRes
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleToggleBinding
import oneapp.utilsnative.extensions.safeLet

class ModifyClimateScheduleItemToggleVM : ModifyClimateScheduleItemBaseVM(), ToggleItem {
    override val title: ObservableInt = ObservableInt()

    override val icon: ObservableInt = ObservableInt()
    override val checked: ObservableBoolean = ObservableBoolean()

    override val layoutId: Int = LayoutIds.item_modify_climate_schedule_toggle

    override fun bind(data: ModifyClimateScheduleItemWrapper) {
        super.bind(data)

        val itemWrapper = data.item as? ModifyClimateScheduleItem.ToggleItem ?: return
        // A null label or icon leaves the previous value in place, which is 0 on a new instance.
        itemWrapper.param.getLabelRes()?.let {title.set(it)}
        itemWrapper.category.getIconRes(itemWrapper.param)?.let { icon.set(it) }
        checked.set(itemWrapper.isChecked)
    }

    /**
     * The event goes out without setting checked. Category and param are read from wrapperData at
     * click time, and nothing is sent if that item is not a toggle.
     */
    override fun onCheckedChange(isChecked: Boolean) {
        actionCallback.safeLet(holder) { action, ctr ->
            val item = wrapperData.item as? ModifyClimateScheduleItem.ToggleItem ?: return@safeLet
            
            action.bind(
                RowItem(
                    position = ctr.getSize(),
                    data = wrapperData,
                    viewEvent = ModifyClimateScheduleItemBaseVM.ModifyScheduleItemEvent.ParameterChanged(
                        checked = isChecked,
                        category = item.category,
                        param = item.param
                    )
                )
            )
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemModifyClimateScheduleToggleBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false).apply {
            toggleItem = this@ModifyClimateScheduleItemToggleVM
        }

    override fun shouldUpdate(data: ModifyClimateScheduleItemWrapper, payload: ModifyClimateScheduleAdapter.ClimateScheduleTypePayload): Boolean {
        // Rebinds only for a TOGGLE payload; otherwise returns false.
        if (payload?.type == ModifyClimateScheduleItemType.TOGGLE) {
            bind(data)
            return true
        } else {
            return false
        }
    }
}
