/*
 * Ties an item binding to its DataPrivacySelectVehicleItemVM through the payload-aware base
 * holder, adding nothing of its own. The adapter checks for this type to route payload updates
 * through shouldUpdate.
 */
package com.melneren.oneapp.ui.dataprivacyportal.vehicles.adapter

import androidx.databinding.ViewDataBinding
import app.privacy.vehicle.SelectVehicleItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class DataPrivacySelectVehicleVH(
        binding: ViewDataBinding,
        viewModel: BaseRecyclerViewModelWithPayload<SelectVehicleItemWrapper, DataPrivacySelectVehicleAdapter.DataPrivacySelectVehiclePayloadObject, out ViewDataBinding>
) : BindingViewHolderWithPayload<SelectVehicleItemWrapper, DataPrivacySelectVehicleAdapter.DataPrivacySelectVehiclePayloadObject, ViewDataBinding>(binding, viewModel)
