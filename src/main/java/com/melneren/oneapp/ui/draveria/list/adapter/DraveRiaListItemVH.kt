/*
 * Ties a data binding to a payload-aware view model keyed on ItemChangedPayload; shouldUpdate and
 * bind, which the adapter calls, come from BindingViewHolderWithPayload.
 */
package com.melneren.oneapp.ui.draveria.list.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload
import app.ui.warning.DraveRiaListItemWrapper

@StabilityInferred(parameters = 1)
class DraveRiaListItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<
            DraveRiaListItemWrapper,
            DraveRiaListAdapter.ItemChangedPayload,
            out ViewDataBinding>
) : BindingViewHolderWithPayload<
        DraveRiaListItemWrapper,
        DraveRiaListAdapter.ItemChangedPayload,
        ViewDataBinding>(
    binding,
    viewModel
)
