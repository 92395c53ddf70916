/*
 * Pairs an inflated binding with its overview row view model, fixing the generic types to
 * CommonItemWrapper data and OverviewPayload updates; all holding and binding behaviour comes from
 * BindingViewHolderWithPayload.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

@StabilityInferred(parameters = 1)
class CommonOverviewVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<CommonItemWrapper, CommonOverviewAdapter.OverviewPayload, out ViewDataBinding>
) : BindingViewHolderWithPayload<CommonItemWrapper, CommonOverviewAdapter.OverviewPayload, ViewDataBinding>(binding, viewModel)
