/*
 * Drives the weekday row of the schedule editor. bind converts the Weekdays item's days into
 * segmented button models held in selectedDays. When the user changes the selection, the callback
 * sends the full list of selected buttons as a WeekdaysChanged change through actionCallback.
 * selectedDays is not updated here, so the buttons show that change only after bind runs with new
 * data.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.extensions.toSegmentedButtonModels
import oneapp.app.R
import oneapp.app.databinding.ItemModifyEvScheduleWeekdaysBinding
import oneapp.design.widgets.button.OASegmentedButtons
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.rowlist.RowItem
import ui.segmentedbutton.SegmentedButtonModel

class ModifyEvScheduleItemWeekDaysVM : ModifyEvScheduleItemBaseVM(), WeekDaysItemVM {
    override val itemType: ModifyEvScheduleItemType = ModifyEvScheduleItemType.WEEKDAYS
    override val layoutId: Int = R.layout.item_modify_ev_schedule_weekdays
    /**
     * Starts as an empty list, so the binding has a value before the first bind.
     */
    override val selectedDays: ObservableFieldKt<List<SegmentedButtonModel>> = ObservableFieldKt(
        value = listOf()
    )
    override val callback: OASegmentedButtons.SegmentedButtonsCallback = object : OASegmentedButtons.SegmentedButtonsCallback {
        override fun onSelectionChanged(buttonsSelected: List<SegmentedButtonModel>) {
            actionCallback.safeLet(holder) { action, holder ->
                action.bind(
                    RowItem(
                        holder.getSize(),
                        wrapper,
                        ItemChange.WeekdaysChanged(buttonsSelected)
                    )
                )
            }
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemModifyEvScheduleWeekdaysBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
        // This layout's variable is named item, unlike the viewModel variable used by the time and
        // toggle rows.
        binding.setItem(this)
        return binding
    }

    override fun bind(data: ModifyEvScheduleItemWrapper) {
        super.bind(data)
        // Items that are not Weekdays are ignored, and the previous selection stays.
        val weekdaysItem = data.item as? ModifyEvScheduleItem.Weekdays ?: return
        selectedDays.set(weekdaysItem.days.toSegmentedButtonModels())
    }
}
