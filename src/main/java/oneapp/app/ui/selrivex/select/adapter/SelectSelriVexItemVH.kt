/*
 * Pairs a row binding with its item view model, typing the holder for DealerChangedPayload partial
 * updates.
 */
package oneapp.app.ui.selrivex.select.adapter

import androidx.databinding.ViewDataBinding
import bravarel.SearchDealerResultItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

/**
 * Adds no members; it only fixes the base class's type parameters.
 */
class SelectSelriVexItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<SearchDealerResultItemWrapper, SelectSelriVexAdapter.DealerChangedPayload, out ViewDataBinding>
) : BindingViewHolderWithPayload<SearchDealerResultItemWrapper, SelectSelriVexAdapter.DealerChangedPayload, ViewDataBinding>(binding, viewModel)
