package com.melneren.oneapp.ui.privorio

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

/**
 * A holder for PrivorioWrapper items that accepts PrivorioAdapter.Payload partial updates. The
 * supplied view model provides its binding.
 */
class PrivorioItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<PrivorioWrapper, PrivorioAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<PrivorioWrapper, PrivorioAdapter.Payload, ViewDataBinding>(
    binding, viewModel
)
