package com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.result.ItemViews
import climate.schedule.ClimateScheduleItemWrapper
import com.melneren.oneapp.databinding.ItemClimateScheduleRowBinding
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class ClimateScheduleItemVH(
    binding: ViewDataBinding,
    private val viewModel: ClimateScheduleItemBaseVM
) : BindingViewHolderWithPayload<ClimateScheduleItemWrapper, ClimateScheduleAdapter.SchedulePayload, ViewDataBinding>(binding, viewModel), ItemViews {

    /**
     * Null for bindings other than the row layout, so actionView and itemView are then null.
     */
    private val root = (binding as? ItemClimateScheduleRowBinding)?.actionsLayout?.root

    override val itemView: View?
        get() = (binding as? ItemClimateScheduleRowBinding)?.foregroundLayout

    override val contentView: View? = null

    override val actionView: View? = root

    /**
     * Read from the view model on each access, so they follow the latest bind.
     */
    override val isSelectable: Boolean get() = viewModel.isSelected

    override val position: Any get() = viewModel.selectedIndex
}
