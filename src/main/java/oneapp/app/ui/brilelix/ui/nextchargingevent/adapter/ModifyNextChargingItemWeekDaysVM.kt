/*
 * Row view model for the weekday choice in the next-charging list. bind turns the model's single,
 * possibly null, day into segmented button models held in selectedDays, which the layout reads
 * after setItem(this). When the user changes the selection, segmentCallback sends the selected
 * buttons to the action callback as WeekdaysChanged, together with the holder's size and this
 * row's wrapper. selectedDays is not updated here itself.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.extensions.toSegmentedButtonModels
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemModifyNextChargingWeekdaysBinding
import oneapp.design.widgets.button.OASegmentedButtons
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.rowlist.RowItem
import ui.segmentedbutton.SegmentedButtonModel

class ModifyNextChargingItemWeekDaysVM : ModifyNextChargingItemBaseVM(), WeekDaysItemBindings {

    private val type = ModifyNextChargingItemType.WEEKDAYS
    private val layoutResource = LayoutIds.item_modify_next_charging_weekdays

    override val segmentCallback = object : OASegmentedButtons.SegmentedButtonsCallback {
        override fun onSelectionChanged(buttonsSelected: List<SegmentedButtonModel>) {
            actionCallback.safeLet(holder) { action, holder ->
                action.bind(RowItem(holder.getSize(), wrapper, ItemChange.WeekdaysChanged(buttonsSelected)))
            }
        }
    }

    override val selectedDays = ObservableFieldKt<List<SegmentedButtonModel>>(emptyList())

    override val layoutId: Int get() {
        return layoutResource
    }

    override val itemType: ModifyNextChargingItemType get() {
        return type
    }

    override fun bind(data: ModifyNextChargingItemWrapper) {
        super.bind(data)
        val item = data.item as? ModifyNextChargingItemModel.Weekdays ?: return
        // listOf(item.day) has one element even when day is null, so the conversion always gets a
        // one-item list.
        selectedDays.set(listOf(item.day).toSegmentedButtonModels())
    }

    override fun inflateLayout(pParent: ViewGroup, layout: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemModifyNextChargingWeekdaysBinding>(
            LayoutInflater.from(pParent.context), layout, pParent, false
        )
        binding.setItem(this)
        return binding
    }
}
