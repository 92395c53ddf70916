/*
 * Binds the weekday selector row of the climate schedule editor. bind turns a Weekdays item's
 * weekDaysLocal into segmented button models for the binding, and the buttons' selection callback
 * forwards the chosen buttons through actionCallback as a WeekdaysChanged event. The callback
 * leaves selectedWeekdays as it was, so the displayed selection is refreshed only by bind,
 * including when shouldUpdate gets a WEEKDAYS payload.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import app.rowlist.RowItem
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleWeekdaysBinding
import com.melneren.oneapp.extensions.toSegmentedButtonModels
import oneapp.design.widgets.button.OASegmentedButtons
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import ui.segmentedbutton.SegmentedButtonModel

/**
 * ViewModel for weekdays item in climate schedule edit screen
 */
class ModifyClimateScheduleItemWeekdaysVM : ModifyClimateScheduleItemBaseVM(), WeekdaysItem {
    /**
     * Empty until bind receives a weekdays item.
     */
    override val selectedWeekdays: ObservableFieldKt<List<SegmentedButtonModel>> = ObservableFieldKt(emptyList())

    override val layoutId: Int = LayoutIds.item_modify_climate_schedule_weekdays

    override val weekdaysListener: OASegmentedButtons.SegmentedButtonsCallback = object : OASegmentedButtons.SegmentedButtonsCallback {
        // Passes the selection list exactly as received, with the current wrapper as the item and
        // ctr.getSize() as the position.
        override fun onSelectionChanged(buttonsSelected: List<SegmentedButtonModel>) {
            safeLet(actionCallback, holder) { action, ctr ->
                action.bind(
                    RowItem(
                        position = ctr.getSize(),
                        item = wrapper,
                        tag = ModifyClimateScheduleItemBaseVM.ChangeEvent.WeekdaysChanged(buttonsSelected)
                    )
                )
            }
        }
    }

    override fun bind(data: ModifyClimateScheduleItemWrapper) {
        super.bind(data)

        // Non-weekdays items return here, leaving the last models in place.
        val weekdaysData = data.item as? ModifyClimateScheduleItem.Weekdays ?: return
        val weekDaysModels = weekdaysData.weekDaysLocal.toSegmentedButtonModels()
        selectedWeekdays.set(weekDaysModels)
    }

    /**
     * Inflates without attaching to the parent and gives the binding this VM as its weekdays item.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemModifyClimateScheduleWeekdaysBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false).apply {
            setWeekdaysItem(this@ModifyClimateScheduleItemWeekdaysVM)
        }

    /**
     * Returns true after rebinding only when the payload type is WEEKDAYS.
     */
    override fun shouldUpdate(data: ModifyClimateScheduleItemWrapper, payload: ModifyClimateScheduleAdapter.ClimateScheduleTypePayload): Boolean {
        if (payload?.type == ModifyClimateScheduleItemType.WEEKDAYS) {
            bind(data)
            return true
        } else {
            return false
        }
    }
}
