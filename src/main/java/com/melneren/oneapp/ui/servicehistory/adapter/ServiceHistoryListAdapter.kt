/*
 * Lists service history items, reporting any change between old and new items as a set holding
 * ContentChange. onBindViewHolder reads that set to choose, for each holder, between binding the
 * item directly, deferring to the base adapter, or doing nothing. Each created holder gets a view
 * model resolved from the scope of the component behind the parent's context.
 */
package com.melneren.oneapp.ui.servicehistory.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import kotlin.TypeCastException
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import app.servicehistory.model.ServiceHistoryListItemWrapper

class ServiceHistoryListAdapter :
    UniversalAdapter<ServiceHistoryListItemWrapper>(ServiceHistoryListAdapter.ItemDiffCallback()) {
    private class ItemDiffCallback : UniversalDiffCallback<ServiceHistoryListItemWrapper>() {
        // Any difference between the items is reported as a single content change payload
        override fun getChangePayload(oldItem: ServiceHistoryListItemWrapper, newItem: ServiceHistoryListItemWrapper): Any? {
            // The set holds at most one element, so the loop in onBindViewHolder runs at most
            // once.
            val changes = mutableSetOf<ContentChange>()
            if (newItem != oldItem) {
                changes.add(ContentChange)
            }
            // The set is returned even when empty; onBindViewHolder ignores empty sets, so equal
            // items fall through to the base bind.
            return changes
        }
    }

    // Resolves the item view model from the scope of the component behind the parent's context
    private fun getItemViewModel(parent: ViewGroup): ServiceHistoryListItemVM {
        val context = parent.context
        // ComponentCallbacks is tested first so an Activity matches directly. The generic
        // ContextWrapper branch must stay last because both theme wrappers are also
        // ContextWrappers. Only one layer of wrapping is removed, so that base context must itself
        // implement ComponentCallbacks or the cast fails.
        val callbacks: ComponentCallbacks = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        return getScope(callbacks).get(ServiceHistoryListItemVM::class, null, null)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<ServiceHistoryListItemWrapper> {
        // The same view model instance builds the binding and is handed to the holder with it.
        val vm = getItemViewModel(parent)
        return ServiceHistoryListItemVH(vm.createBinding(parent), vm)
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<ServiceHistoryListItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val changes = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<ContentChange>

            if (changes != null) {
                for (change in changes) {
                    // Here false binds the current item directly. null means the holder is not a
                    // ServiceHistoryListItemVH, so the base adapter binds it with the payloads.
                    // true does nothing in this adapter.
                    when ((holder as? ServiceHistoryListItemVH)?.shouldUpdate(items[position], change)) {
                        false -> (holder as ServiceHistoryListItemVH).bindItem(items[position])
                        null -> super.onBindViewHolder(holder, position, payloads)
                        true -> Unit
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Marker object, and the only value this adapter puts into payload sets.
     */
    object ContentChange
}
