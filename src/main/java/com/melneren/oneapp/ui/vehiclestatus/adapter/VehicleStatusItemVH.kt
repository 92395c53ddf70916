/*
 * Pairs an item's data binding with the view model that created it and hands both to the
 * payload-aware base holder. The adapter casts holders to this type to route partial and full
 * binds.
 */
package com.melneren.oneapp.ui.vehiclestatus.adapter

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload
import app.vehiclestatus.binding.VehicleStatusItemWrapper

class VehicleStatusItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<VehicleStatusItemWrapper, VehicleStatusAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<VehicleStatusItemWrapper, VehicleStatusAdapter.Payload, ViewDataBinding>(
    binding,
    viewModel
)
