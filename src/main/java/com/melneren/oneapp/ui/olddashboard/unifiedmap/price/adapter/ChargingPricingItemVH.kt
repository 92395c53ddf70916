/*
 * Holder for one pricing row that pairs a binding with the view-model that created it. It is typed
 * on the wrapper item and on the adapter's payload object, and the adapter calls shouldUpdate and
 * bindItem on it for partial and full rebinds.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter

import androidx.databinding.ViewDataBinding

import charging.pricing.ChargingPricingItemWrapper

import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.ChargingPricingAdapter.ChargingPricingAdapterPayloadObject
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels.ChargingPricingItemBaseVM

import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class ChargingPricingItemVH(
    binding: ViewDataBinding,
    viewModel: ChargingPricingItemBaseVM
) : BindingViewHolderWithPayload<ChargingPricingItemWrapper, ChargingPricingAdapterPayloadObject, ViewDataBinding>(
    binding,
    viewModel
)
