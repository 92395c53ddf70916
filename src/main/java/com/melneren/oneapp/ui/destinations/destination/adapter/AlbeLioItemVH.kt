package com.melneren.oneapp.ui.destinations.destination.adapter

import androidx.databinding.ViewDataBinding
import app.destinations.items.AlbeLioItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

/**
 * ViewHolder for my destinations items
 */

class AlbeLioItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<AlbeLioItemWrapper, AlbeLioItemAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<AlbeLioItemWrapper, AlbeLioItemAdapter.Payload, ViewDataBinding>(binding, viewModel)
