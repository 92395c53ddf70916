package com.melneren.oneapp.ui.destinations.destination.adapter

import androidx.databinding.ViewDataBinding
import destination.DestinationItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

/**
 * ViewHolder for my destinations items
 */

class AlbeLioItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<DestinationItemWrapper, AlbeLioItemAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<DestinationItemWrapper, AlbeLioItemAdapter.Payload, ViewDataBinding>(binding, viewModel)
