/*
 * View-model for the disclaimer row. It inflates the disclaimer layout and puts itself into the
 * binding as its PricingDisclaimerModel. bind records the item as current. shouldUpdate rebinds on
 * a DISCLAIMER payload, declines any other payload for a disclaimer, and leaves non-disclaimer
 * items to the base class.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.pricing.model.PricingDisclaimerModel
import app.resources.LayoutIds

import charging.pricing.ChargingPricingItem
import charging.pricing.ChargingPricingItemWrapper

import com.melneren.oneapp.databinding.ItemChargingPricingDisclaimerBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.ChargingPricingAdapter.ChargingPricingAdapterPayloadType
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.ChargingPricingAdapter.ChargingPricingAdapterPayloadObject

class ChargingPricingDisclaimerVM :
    ChargingPricingItemBaseVM(), PricingDisclaimerModel {

    override val layoutId: Int = LayoutIds.item_charging_pricing_disclaimer

    override fun bind(data: ChargingPricingItemWrapper) {
        super.bind(data)

        // Other item kinds leave the row as it was, but super.bind has already stored them as
        // the current item.
        if (data.item !is ChargingPricingItem.Disclaimer) {
            return
        }

        setCurrentItem(data)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<ItemChargingPricingDisclaimerBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )

        // The layout reads its values from this view-model through the disclaimerModel variable.
        binding.disclaimerModel = this

        return binding
    }

    override fun shouldUpdate(data: ChargingPricingItemWrapper, payload: ChargingPricingAdapterPayloadObject) =
        when (data.item) {
            is ChargingPricingItem.Disclaimer -> {
                // A disclaimer with a DISCLAIMER payload is rebound here and reported as handled.
                // Any other payload returns false, which makes the adapter call bindItem.
                val isHandled = when (payload?.type) {
                    ChargingPricingAdapterPayloadType.DISCLAIMER -> {
                        bind(data)
                        true
                    }

                    else -> {
                        false
                    }
                }

                isHandled
            }

            else -> {
                // Items that are not disclaimers get the base class's decision.
                super.shouldUpdate(data, payload)
            }
        }
}
