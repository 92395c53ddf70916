/*
 * Lists destination rows and routes content changes through payload-aware binding. The diff
 * callback marks every changed item with a set holding Payload2(1). onBindViewHolder finds that
 * set and hands each entry to the holder's shouldUpdate, rebinding fully only when needed. New
 * holders get a DestinationItemVM resolved from the scope of the component behind the parent
 * context.
 */
package com.melneren.oneapp.ui.destinations.favorite.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import destination.DestinationItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class DestinationsAdapter : UniversalAdapter<DestinationItemWrapper>(PayloadDiffCallback()) {

    private class PayloadDiffCallback : UniversalDiffCallback<DestinationItemWrapper>() {
        override fun getChangePayload(
            oldItem: DestinationItemWrapper,
            newItem: DestinationItemWrapper
        ): Any? {
            // The same payload is returned for any change, so the diff never tells the holder what
            // kind of change happened.
            return mutableSetOf(Payload2(1))
        }
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<DestinationItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        val payload = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as Set<Payload2>?
        if (payload != null) {
            // Partial update first; a rejected payload gets a full rebind of the item.
            payload.forEach {
                val viewHolder = (holder as? DestinationItemVH)
                val bound = viewHolder?.shouldUpdate(items[position], it)
                // false means the holder declined the partial update; null means the holder is not
                // a DestinationItemVH.
                if (bound == false) {
                    viewHolder?.bind(items[position])
                } else if (bound == null) {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<DestinationItemWrapper> {
        // ComponentCallbacks is checked first so that an Activity, itself a wrapper, is used
        // directly. Other wrappers are unwrapped one level, and the cast throws if their base
        // context is not ComponentCallbacks.
        val callbacks =
            when (val context = parent.context) {
                is ComponentCallbacks -> context
                is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is ContextWrapper -> context.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
            }
        val vm: DestinationItemVM = callbacks.getScope().get(DestinationItemVM::class, null, null)
        return DestinationItemVH(
            vm.createBinding(parent),
            vm
        )
    }

    data class Payload2(private val type: Int) {
        /**
         * Prints as Payload rather than Payload2.
         */
        override fun toString(): String = "Payload(type=$type)"
    }
}
