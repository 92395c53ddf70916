package com.melneren.oneapp.ui.olddashboard.support.adapter

import androidx.databinding.ViewDataBinding
import items.SupportItem
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

/**
 * View holder for the support adapter.
 */
class SupportItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<SupportItem, SupportAdapter.SupportPayload, out ViewDataBinding>
) : BindingViewHolderWithPayload<SupportItem, SupportAdapter.SupportPayload, ViewDataBinding>(binding, viewModel)
