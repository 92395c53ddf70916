/*
 * Drives an on/off row of the schedule editor. bind copies the label resource and the state from a
 * Toggle item into observables that the binding reads. onToggled reports a user change as a
 * ToggleChanged change through actionCallback. checked is not written when the user toggles, so it
 * follows the switch only after bind runs with the updated item.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import oneapp.app.R
import oneapp.app.databinding.ItemModifyEvScheduleToggleBinding
import oneapp.utilsnative.extensions.safeLet
import app.rowlist.RowItem

class ModifyEvScheduleItemToggleVM : ModifyEvScheduleItemBaseVM(), ToggleItemVM {
    override val itemType: ModifyEvScheduleItemType = ModifyEvScheduleItemType.TOGGLE
    override val layoutId: Int = R.layout.item_modify_ev_schedule_toggle
    override val labelResId: ObservableInt = ObservableInt()
    override val checked: ObservableBoolean = ObservableBoolean()

    /**
     * Each call emits a change, even when isOn equals the value already shown.
     */
    override fun onToggled(isOn: Boolean) {
        actionCallback.safeLet(holder) { action, holder ->
            action.bind(
                RowItem(
                    holder.getSize(),
                    wrapper,
                    ItemChange.ToggleChanged(isOn)
                )
            )
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemModifyEvScheduleToggleBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
        binding.setViewModel(this)
        return binding
    }

    override fun bind(data: ModifyEvScheduleItemWrapper) {
        super.bind(data)
        // A non-Toggle item returns early and keeps the previous label and state.
        val toggle = data.item as? ModifyEvScheduleItem.Toggle ?: return
        labelResId.set(toggle.labelResId)
        checked.set(toggle.isOn)
    }
}
