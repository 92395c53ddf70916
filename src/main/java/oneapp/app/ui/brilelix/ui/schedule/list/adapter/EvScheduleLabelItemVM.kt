/*
 * View model for a label row: it inflates its own binding, exposes itself to the layout, and
 * copies a LabelItem's labelResId into the observable count on each bind.
 */
package oneapp.app.ui.brilelix.ui.schedule.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.ui.evschedule.EvScheduleItemWrapper
import app.ui.evschedule.ScheduleCounter
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEvScheduleLabelBinding

internal class EvScheduleLabelItemVM : EvScheduleItemBaseVM(), ScheduleCounter {

    internal lateinit var binding: ItemEvScheduleLabelBinding

    override val layoutId: Int = LayoutIds.item_ev_schedule_label

    override val isEnabled2: Boolean = false

    override val payload: Any? = null

    override val count: ObservableInt = ObservableInt()

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // Passing false for attach leaves adding the view to the RecyclerView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setLabelViewModel(this)
        return binding
    }

    override fun bind(data: EvScheduleItemWrapper) {
        super.bind(data)
        val item = data.item
        // Other item kinds leave count at its previous value.
        if (item is ScheduleListItem.LabelItem) {
            count.set(item.labelResId)
        }
    }

    override fun shouldUpdate(
        data: EvScheduleItemWrapper,
        payload: EvScheduleAdapter.Payload
    ): Boolean {
        var result = false
        // Only a LABEL payload is applied in place; any other returns false, making the adapter
        // call bindItem for a full rebind.
        if (payload?.type == EvScheduleItemType.LABEL) {
            bind(data)
            result = true
        }
        return result
    }
}
