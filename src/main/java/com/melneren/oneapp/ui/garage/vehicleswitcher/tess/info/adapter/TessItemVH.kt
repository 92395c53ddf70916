/*
 * Row view holder that hands the binding and view model to the generic payload-aware holder, typed
 * for TessItemWrapper items and TessInfoAdapter.Payload.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload
import app.garage.tess.TessItemWrapper

class TessItemVH(binding: ViewDataBinding, viewModel: BaseRecyclerViewModelWithPayload<TessItemWrapper, TessInfoAdapter.Payload, out ViewDataBinding>)
    : BindingViewHolderWithPayload<TessItemWrapper, TessInfoAdapter.Payload, ViewDataBinding>(binding, viewModel)
