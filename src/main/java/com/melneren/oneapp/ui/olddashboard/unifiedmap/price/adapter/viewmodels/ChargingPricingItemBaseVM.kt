package com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding

import charging.pricing.ChargingPricingItemWrapper

import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.ChargingPricingAdapter.ChargingPricingAdapterPayloadObject

import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

/**
 * Base view-model for RecyclerView item.
 */
abstract class ChargingPricingItemBaseVM :
    BaseRecyclerViewModelWithPayload<ChargingPricingItemWrapper, ChargingPricingAdapterPayloadObject, ViewDataBinding>() {

    /**
     * The last item passed to bind. It is updated even for item kinds a subclass ignores.
     */
    private var currentItem: ChargingPricingItemWrapper? = null

    fun setCurrentItem(item: ChargingPricingItemWrapper?) {
        this.currentItem = item
    }

    /**
     * Subclasses must call super so that currentItem follows every bind.
     */
    @CallSuper
    override fun bind(data: ChargingPricingItemWrapper) {
        currentItem = data
    }
}
