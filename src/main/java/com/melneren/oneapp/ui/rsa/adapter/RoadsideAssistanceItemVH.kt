/*
 * View holder pairing an inflated binding with its row view model. All binding and payload
 * handling comes from BindingViewHolderWithPayload, and the adapter creates one on each
 * onCreateViewHolder call.
 */
package com.melneren.oneapp.ui.rsa.adapter

import androidx.databinding.ViewDataBinding
import listitems.RoadsideAssistanceItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class RoadsideAssistanceItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<RoadsideAssistanceItemWrapper, RoadsideAssistanceAdapter.RoadsideAssistancePayload, out ViewDataBinding>
) : BindingViewHolderWithPayload<RoadsideAssistanceItemWrapper, RoadsideAssistanceAdapter.RoadsideAssistancePayload, ViewDataBinding>(
    binding,
    viewModel
)
