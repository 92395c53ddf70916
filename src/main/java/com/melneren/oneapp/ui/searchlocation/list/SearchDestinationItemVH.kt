/*
 * Ties a data-binding row view to a payload-aware row view model for destination items. All
 * binding and payload behaviour comes from BindingViewHolderWithPayload.
 */
package com.melneren.oneapp.ui.searchlocation.list

import androidx.databinding.ViewDataBinding
import destination.DestinationItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class SearchDestinationItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<DestinationItemWrapper, SearchDestinationAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<DestinationItemWrapper, SearchDestinationAdapter.Payload, ViewDataBinding>(binding, viewModel)
