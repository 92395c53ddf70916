/*
 * Holder that ties an inflated binding to its item VM, typed to schedule item wrappers and
 * ClimateScheduleTypePayload payloads; it adds nothing to BindingViewHolderWithPayload.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class ModifyClimateScheduleItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<ModifyClimateScheduleItemWrapper, ModifyClimateScheduleAdapter.ClimateScheduleTypePayload, ViewDataBinding>,
) : BindingViewHolderWithPayload<ModifyClimateScheduleItemWrapper, ModifyClimateScheduleAdapter.ClimateScheduleTypePayload, ViewDataBinding>(binding, viewModel)
