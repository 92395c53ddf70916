/*
 * Holds one climate schedule list view. For the row layout, the swipe-delete root serves as the
 * action view and the row content as the item view; other bindings leave both null. Attached state
 * and payload are read live from the item view model on each access.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.result.ItemViews
import climate.schedule.ClimateScheduleItemWrapper
import com.melneren.oneapp.databinding.ItemClimateScheduleRowBinding
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class ClimateScheduleItemVH(
    binding: ViewDataBinding,
    private val itemViewModel: ClimateScheduleItemBaseVM
) : BindingViewHolderWithPayload<ClimateScheduleItemWrapper, ClimateScheduleAdapter.SchedulePayload, ViewDataBinding>(binding, itemViewModel), ItemViews {

    private val root = (binding as? ItemClimateScheduleRowBinding)?.swipeDelete?.root

    override val itemView: View?
        get() = (binding as? ItemClimateScheduleRowBinding)?.OAClimateScheduleRowContent

    override val contentView: View? = null

    override val actionView: View? = root

    /**
     * True while the bound row is not loading, through the view model's isSelected.
     */
    override val isAttached: Boolean get() = itemViewModel.isSelected

    override val payload: Any get() = itemViewModel.selectedIndex
}
