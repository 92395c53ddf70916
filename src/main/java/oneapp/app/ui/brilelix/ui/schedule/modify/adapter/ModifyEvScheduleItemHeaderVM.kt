/*
 * View model for the header row. It inflates the header layout, binds itself into it, and exposes
 * the header label resource as an ObservableInt that the layout observes.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemModifyEvScheduleHeaderBinding

class ModifyEvScheduleItemHeaderVM : ModifyEvScheduleItemBaseVM(), LabelResIdHolder {
    override val itemType: ModifyEvScheduleItemType = ModifyEvScheduleItemType.HEADER

    override fun bind(data: ModifyEvScheduleItemWrapper) {
        super.bind(data)

        val item = data.item
        // A wrapper holding any other item type is still stored by super.bind, but the current
        // label is left untouched.
        if (item !is ModifyEvScheduleItem.Header) {
            return
        }

        labelResId.set(item.labelResId)
    }

    override val layoutId: Int get() {
        return LayoutIds.item_modify_ev_schedule_header
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToParent is false because the RecyclerView attaches item views itself.
        val binding = DataBindingUtil.inflate<ItemModifyEvScheduleHeaderBinding>(
            LayoutInflater.from(pParent.context),
            layoutId, pParent, false
        )
        binding.setViewModel(this)
        return binding
    }

    private val headerValue = ObservableInt()

    override val labelResId: ObservableInt
        get() = headerValue

}
