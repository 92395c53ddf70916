/*
 * Binds a toggle row of the climate schedule editor and reports switch changes. bind fills title,
 * icon and checked from a Toggle item, using the item's param for the label and its category plus
 * param for the icon. onCheckedChange sends a ToggleChanged event through actionCallback, and the
 * row's checked state follows only when a later bind or TOGGLE payload arrives.
 */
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
    /**
     * False until the first Toggle item is bound.
     */
    override val checked: ObservableBoolean = ObservableBoolean()

    override val layoutId: Int = LayoutIds.item_modify_climate_schedule_toggle

    override fun bind(data: ModifyClimateScheduleItemWrapper) {
        super.bind(data)

        val itemWrapper = data.item as? ModifyClimateScheduleItem.Toggle ?: return
        // Title and icon are set only when a resource is found, so a recycled row keeps its
        // previous title or icon when the lookup gives null.
        itemWrapper.param.getLabelRes()?.let {title.set(it)}
        itemWrapper.category.getIconRes(itemWrapper.param)?.let { icon.set(it) }
        // checked is set unconditionally for every Toggle item.
        checked.set(itemWrapper.isChecked)
    }

    /**
     * The event goes out without setting checked. Category and param are read from wrapper at
     * click time, and nothing is sent if that item is not a toggle.
     */
    override fun onCheckedChange(isChecked: Boolean) {
        safeLet(actionCallback, holder) { action, ctr ->
            val item = wrapper.item as? ModifyClimateScheduleItem.Toggle ?: return@safeLet
            
            action.bind(
                RowItem(
                    position = ctr.getSize(),
                    item = wrapper,
                    tag = ModifyClimateScheduleItemBaseVM.ChangeEvent.ToggleChanged(
                        isChecked = isChecked,
                        category = item.category,
                        param = item.param
                    )
                )
            )
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemModifyClimateScheduleToggleBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false).apply {
            setToggleItem(this@ModifyClimateScheduleItemToggleVM)
        }

    /**
     * Only a TOGGLE payload rebinds the row and returns true.
     */
    override fun shouldUpdate(data: ModifyClimateScheduleItemWrapper, payload: ModifyClimateScheduleAdapter.ClimateScheduleTypePayload): Boolean {
        if (payload?.type == ModifyClimateScheduleItemType.TOGGLE) {
            bind(data)
            return true
        } else {
            return false
        }
    }
}
