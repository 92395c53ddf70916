/*
 * Holds one inflated schedule row. The content layout and the swipe-delete root come from the
 * binding when it is an ItemEvScheduleListItemBinding and are null otherwise. Clickability and
 * payload are read from the view model on each access.
 */
package oneapp.app.ui.brilelix.ui.schedule.list.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.evschedule.EvScheduleItemWrapper
import oneapp.app.databinding.ItemEvScheduleListItemBinding
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload
import app.result.ItemViews

class EvScheduleVH(binding: ViewDataBinding, vm: EvScheduleItemBaseVM) :
    BindingViewHolderWithPayload<EvScheduleItemWrapper, EvScheduleAdapter.Payload, ViewDataBinding>(binding, vm ), ItemViews {

    private val itemViewModel = vm
    override val itemView: View? = (binding as? ItemEvScheduleListItemBinding)?.contentLayout
    override val contentView: View? = null
    override val actionView: View? = (binding as? ItemEvScheduleListItemBinding)?.swipeDelete?.root
    val isClickable: Boolean
        get() = itemViewModel.isEnabled2
    override val payload: Any?
        get() = itemViewModel.payload
}
