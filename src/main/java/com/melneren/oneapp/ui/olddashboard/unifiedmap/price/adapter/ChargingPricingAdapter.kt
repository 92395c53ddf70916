/*
 * Builds the rows of a charging pricing list, which has disclaimer and pricing-item kinds.
 * onCreateViewHolder turns the view type into a view-model taken from the parent context's scope,
 * and the holder wraps the binding that view-model creates. When an old and a new item are of the
 * same kind, the diff callback returns a set of payload objects. onBindViewHolder passes each one
 * to the holder's shouldUpdate, and falls back to bindItem or the base bind when it is not
 * handled.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import app.koin2.getScope

import charging.pricing.ChargingPricingItem
import charging.pricing.ChargingPricingItemWrapper

import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels.ChargingPricingDisclaimerVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels.ChargingPricingItemBaseVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels.ChargingPricingItemVM

import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class ChargingPricingAdapter : UniversalAdapter<ChargingPricingItemWrapper>(ItemDiffCallback()) {

    /**
     * Equality is by value, so the diff callback's set holds each payload at most once. The code
     * shown never sets objectId, so it stays null.
     */
    data class ChargingPricingAdapterPayloadObject(val type: ChargingPricingAdapterPayloadType, val objectId: String? = null)

    enum class ChargingPricingAdapterPayloadType {
        DISCLAIMER, PRICING_ITEM
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<ChargingPricingItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty list, or a list with no non-empty Set, goes to the full base bind at the end;
        // only a non-empty Set, like the one ItemDiffCallback returns, takes the per-payload path.
        if (payloads.isNotEmpty()) {
            (payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as Set<ChargingPricingAdapterPayloadObject>?)?.let { payloadSet ->
                payloadSet.forEach {
                    // shouldUpdate returns true when the view-model applied the payload, and
                    // false when it needs a full rebindItem. It is null when the holder is not a
                    // ChargingPricingItemVH, so the base adapter binds it.
                    when (
                        val isHandled = (holder as? ChargingPricingItemVH)?.shouldUpdate(
                            currentList[position],
                            it
                        )
                    ) {
                        // The view-model declined the payload, so the holder binds the whole item
                        // again.
                        false -> {
                            (holder as ChargingPricingItemVH).bindItem(currentList[position])
                        }
                        null -> {
                            // A holder of another type gets the base bind with the full payload
                            // list, once for each object in the set.
                            super.onBindViewHolder(holder, position, payloads)
                        }
                        true -> {
                            // handled and no further action is required
                        }
                    }
                }

                // Returning here stops the base bind below from running again after the payloads
                // were applied.
                return
            }
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<ChargingPricingItemWrapper> {

        return createViewHolder(parent, createViewModel(parent, viewType))
    }

    // <editor-fold desc="Private methods">

    private fun createViewHolder(
        parent: ViewGroup,
        viewModel: ChargingPricingItemBaseVM
    ): UniversalViewHolder<ChargingPricingItemWrapper> {

        val binding = viewModel.createBinding(parent)

        return ChargingPricingItemVH(binding, viewModel)
    }

    private fun createViewModel(parent: ViewGroup, viewType: Int): ChargingPricingItemBaseVM {
        return when (viewType) {
            // View types are matched by enum ordinal: 0 is DISCLAIMER and 1 is PRICING_ITEM, so
            // reordering ChargingPricingItemType changes which view-model a type gets.
            ChargingPricingItemType.DISCLAIMER.ordinal -> {
                // getScope needs a ComponentCallbacks receiver, so the parent's context is
                // resolved to one before the view-model is fetched.
                parent.context.runAtLeastContextWrapper {
                    getScope().get<ChargingPricingDisclaimerVM>()
                }
            }

            ChargingPricingItemType.PRICING_ITEM.ordinal -> {
                parent.context.runAtLeastContextWrapper {
                    getScope().get<ChargingPricingItemVM>()
                }
            }

            else -> throw NullPointerException()
        }
    }

    // Resolves the ComponentCallbacks behind this context (itself or its base context) and runs [block] on it.
    private inline fun <T> Context.runAtLeastContextWrapper(block: ComponentCallbacks.() -> T): T {
        // A context that is itself ComponentCallbacks, such as an Activity, is used as it is. A
        // wrapper is unwrapped only one level, to its baseContext, and the cast throws if that
        // base is not ComponentCallbacks either.
        val callbacks = (this as? ComponentCallbacks)
            ?: when (this) {
                is ContextThemeWrapper -> baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
                is ContextWrapper -> baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${this.javaClass} cannot be cast to ComponentCallbacks")
            }

        return callbacks.block()
    }

    // </editor-fold>

    // <editor-fold desc="Private classes. ItemDiffCallback">

    private class ItemDiffCallback :
        UniversalDiffCallback<ChargingPricingItemWrapper>() {

        /**
         * Compares only the item kind, not its fields: Disclaimer to Disclaimer gives
         * {DISCLAIMER}, PricingItem to PricingItem gives {PRICING_ITEM}, and a change of kind adds
         * nothing.
         */
        override fun getChangePayload(
            oldItem: ChargingPricingItemWrapper,
            newItem: ChargingPricingItemWrapper
        ): Any? {
            val payloads = mutableSetOf<ChargingPricingAdapterPayloadObject>()

            val oldItemObject = oldItem.item
            val newItemObject = newItem.item

            if (newItemObject is ChargingPricingItem.Disclaimer &&
                oldItemObject is ChargingPricingItem.Disclaimer
            ) {
                payloads.add(
                    ChargingPricingAdapterPayloadObject(ChargingPricingAdapterPayloadType.DISCLAIMER)
                )
            }

            if (newItemObject is ChargingPricingItem.PricingItem &&
                oldItemObject is ChargingPricingItem.PricingItem
            ) {
                payloads.add(
                    ChargingPricingAdapterPayloadObject(ChargingPricingAdapterPayloadType.PRICING_ITEM)
                )
            }

            // An empty set becomes null, so a change of kind carries no payload and the adapter
            // binds the row in full.
            return if (payloads.isEmpty()) null else payloads
        }
    }

    // </editor-fold>
}
