/*
 * View-model for a pricing-item row. Each field is an observable that the inflated layout reads
 * through its itemModel variable. bind copies one PricingItem into those fields, and items of
 * other kinds leave the fields unchanged. shouldUpdate rebinds in place on a PRICING_ITEM payload,
 * so the adapter can refresh a changed row without a full bind.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

import app.pricing.model.DetailObservables
import app.resources.LayoutIds

import charging.pricing.ChargingPricingItem
import charging.pricing.ChargingPricingItemWrapper

import com.melneren.oneapp.databinding.ItemChargingPricingItemBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.ChargingPricingAdapter.ChargingPricingAdapterPayloadType
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.ChargingPricingAdapter.ChargingPricingAdapterPayloadObject

import oneapp.utils.bases.binding.ObservableFieldKt

class ChargingPricingItemVM : ChargingPricingItemBaseVM(), DetailObservables {

    /**
     * Setting these observables in bind updates the bound views, because the binding holds this
     * view-model.
     */
    override val title = ObservableInt()
    override val footer = ObservableFieldKt<String>()
    override val detail = ObservableFieldKt<String>()
    override val heading = ObservableFieldKt<String>()
    override val subText = ObservableFieldKt<String>()
    override val tip = ObservableFieldKt<String>()
    override val actionText = ObservableFieldKt<String>()
    override val statusText = ObservableFieldKt<String>()
    override val note = ObservableFieldKt<String>()
    override val warningText = ObservableFieldKt<String>()
    override val iconRes = ObservableInt()
    override val isExpanded = ObservableBoolean()

    override val layoutId: Int = LayoutIds.item_charging_pricing_item

    override fun bind(data: ChargingPricingItemWrapper) {
        super.bind(data)

        if (data.item !is ChargingPricingItem.PricingItem) {
            return
        }

        setCurrentItem(data)

        // The check above returns for every other kind, so only a PricingItem reaches this cast.
        val pricingItem = data.item as ChargingPricingItem.PricingItem

        title.set(pricingItem.title)
        footer.set(pricingItem.message)
        detail.set(pricingItem.price)
        iconRes.set(pricingItem.restrictions.size)
        isExpanded.set(pricingItem.lastInType)

        // Restrictions fill the text fields by position: index 0 is heading and index 6 is note.
        // getOrNull sets the field to null for a missing index, so with two restrictions only
        // heading and warningText get text and the other five are cleared. Entries after index 6
        // are not shown.
        heading.set(pricingItem.restrictions.getOrNull(0))
        warningText.set(pricingItem.restrictions.getOrNull(1))
        subText.set(pricingItem.restrictions.getOrNull(2))
        tip.set(pricingItem.restrictions.getOrNull(3))
        actionText.set(pricingItem.restrictions.getOrNull(4))
        statusText.set(pricingItem.restrictions.getOrNull(5))
        note.set(pricingItem.restrictions.getOrNull(6))
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemChargingPricingItemBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )

        // The layout's expressions read the observables declared above through this variable.
        binding.itemModel = this

        return binding
    }

    override fun shouldUpdate(data: ChargingPricingItemWrapper, payload: ChargingPricingAdapterPayloadObject) =
        when (data.item) {
            is ChargingPricingItem.PricingItem -> {
                // A pricing item with a PRICING_ITEM payload is rebound in place. A DISCLAIMER
                // payload returns false, so the adapter rebinds it through bindItem.
                val isHandled = when (payload?.type) {
                    ChargingPricingAdapterPayloadType.PRICING_ITEM -> {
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
                // Items that are not pricing items get the base class's decision.
                super.shouldUpdate(data, payload)
            }
        }
}
