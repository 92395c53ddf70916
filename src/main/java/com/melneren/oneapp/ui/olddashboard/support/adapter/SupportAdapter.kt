/*
 * Builds and binds the rows of the support menu. onCreateViewHolder gets a SupportItemVM from the
 * dependency scope reached through the parent's context and wraps it, with the binding it creates,
 * in a SupportItemVH. The diff callback marks every changed item with a payload set, and
 * onBindViewHolder sends those partial binds to the holder's shouldUpdate instead of doing a full
 * rebind.
 */
package com.melneren.oneapp.ui.olddashboard.support.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import items.SupportItem
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

/**
 * Adapter for the support menu items.
 */
class SupportAdapter : UniversalAdapter<SupportItem>(SupportDiffCallback()) {

    private fun createItemViewModel(parent: ViewGroup): SupportItemVM {
        val parentContext = parent.context
        // Only one layer of context wrapping is removed, so if the base context is not a
        // ComponentCallbacks either, the cast below throws.
        val parentCallback = when (parentContext) {
            is ComponentCallbacks -> parentContext
            is ContextThemeWrapper -> parentContext.baseContext
            is androidx.appcompat.view.ContextThemeWrapper -> parentContext.baseContext
            is ContextWrapper -> parentContext.baseContext
            else -> throw TypeCastException("Context ${parentContext::class.java} cannot be cast to ComponentCallbacks")
        } as ComponentCallbacks
        return parentCallback.getScope().get()
    }

    object SupportPayload

    private class SupportDiffCallback : UniversalDiffCallback<SupportItem>() {
        /**
         * Always returns a one-element set holding SupportPayload, so every content change becomes
         * a payload bind.
         */
        override fun getChangePayload(oldItem: SupportItem, newItem: SupportItem): Any? {
            val payloads = mutableSetOf<SupportPayload>()
            payloads.add(SupportPayload)
            return payloads.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * With no payloads this is a full bind. Otherwise the first non-empty Set is used: true from
     * shouldUpdate stops, false forces bindItem, and null (not a SupportItemVH) falls back to the
     * base bind.
     */
    override fun onBindViewHolder(holder: UniversalViewHolder<SupportItem>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            return super.onBindViewHolder(holder, position, payloads)
        }

        val payloadSet = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<SupportPayload>
        payloadSet?.forEach { payload ->
            val updateApplied = (holder as? SupportItemVH)?.shouldUpdate(items[position], payload)
            when (updateApplied) {
                true -> return@forEach
                false -> (holder as? SupportItemVH)?.bindItem(items[position])
                null -> super.onBindViewHolder(holder, position, payloads)
            }
        } ?: super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<SupportItem> {
        val itemViewModel = createItemViewModel(parent)
        return SupportItemVH(itemViewModel.createBinding(parent), itemViewModel)
    }
}
