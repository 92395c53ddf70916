/*
 * Binds a vehicle page's binding to its item view model through the payload-aware base holder; the
 * out projection accepts view models typed with a narrower binding.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class VOTVehicleVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<VOTVehicleItem, VOTVehicleAdapter.ChangeMarker, out ViewDataBinding>
) : BindingViewHolderWithPayload<VOTVehicleItem, VOTVehicleAdapter.ChangeMarker, ViewDataBinding>(binding, viewModel)
