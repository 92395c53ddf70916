/*
 * Fixes the generic types of BindingViewHolderWithPayload; the adapter's payload path needs this
 * class, because it casts the holder with as? ConsentVH before calling shouldUpdate.
 */
package com.melneren.oneapp.ui.consents.details.adapter

import androidx.databinding.ViewDataBinding
import app.consent.ConsentItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class ConsentVH(binding: ViewDataBinding,
               viewModel: BaseRecyclerViewModelWithPayload<ConsentItemWrapper, ConsentItemsAdapter.ConsentPayloadObject, out ViewDataBinding>) :
        BindingViewHolderWithPayload<ConsentItemWrapper, ConsentItemsAdapter.ConsentPayloadObject,ViewDataBinding>(
                binding = binding, viewModel = viewModel) {

}
