/*
 * Binds destination rows through a view model taken from a scope, and rebinds only part of a row
 * when a change carries a payload. PayloadDiffCallback attaches a one-element set holding
 * Payload(1) to every changed item it is asked about. onBindViewHolder takes the first non-empty
 * set from the payload list and passes each Payload to the holder's shouldUpdate, whose answer
 * picks a full bind, a data-only bind or nothing. onCreateViewHolder finds the ComponentCallbacks
 * behind the parent's context, gets a AlbeLioSearchItemVM from its scope, and builds the holder on
 * a binding that view model creates.
 */
package com.melneren.oneapp.ui.destinations.destination.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import app.destinations.items.AlbeLioItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

/**
 * Adapter for my destinations items. Supports partial binding through change payloads.
 */

class AlbeLioItemAdapter : UniversalAdapter<AlbeLioItemWrapper>(PayloadDiffCallback()) {


    override fun onBindViewHolder(holder: UniversalViewHolder<AlbeLioItemWrapper>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a plain full bind, as RecyclerView uses for new or fully
        // changed rows.
        if (payloads.isNotEmpty()) {
            // Only the first non-empty Set counts, so other sets or payload objects in the list
            // are ignored.
            val to = payloads.find {
                it is Set<*> && it.isNotEmpty()
            } as Set<Payload>?
            if (to != null) {
                // items[position] is read again for each Payload, so every answer refers to the
                // current item at this position.
                to.forEach {
                    // A null result (holder is not a AlbeLioItemVH, or no payload handling)
                    // falls back to the full bind. False rebinds all data, and true means the
                    // payload was handled.
                    val result = (holder as? AlbeLioItemVH)?.shouldUpdate(items[position], it)
                    when (result) {
                        null -> super.onBindViewHolder(holder, position, payloads)
                        false -> {
                            (holder as? AlbeLioItemVH)?.bindItem(items[position])
                        }
                        true -> {
                            //ignore
                        }
                    }
                }

            } else super.onBindViewHolder(holder, position, payloads)

        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<AlbeLioItemWrapper> {
        val context = parent.context
        // Only one level of wrapping is removed, so the cast fails if the baseContext is not
        // itself ComponentCallbacks.
        val callbacks = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        val rowResult: AlbeLioSearchItemVM = callbacks.getScope().get(AlbeLioSearchItemVM::class, null, null)
        // The holder and the view model share the binding that the view model created.
        return AlbeLioItemVH(rowResult.createBinding(parent), rowResult)
    }


    private class PayloadDiffCallback : UniversalDiffCallback<AlbeLioItemWrapper>() {

        /**
         * The payload does not depend on what changed between oldItem and newItem.
         */
        override fun getChangePayload(oldItem: AlbeLioItemWrapper, newItem: AlbeLioItemWrapper): Any? {
            val payloads = mutableSetOf<Payload>()
            payloads.add(Payload(1))
            return payloads
        }
    }

    /**
     * 1 is the only type value this adapter produces.
     */
    data class Payload(val type: Int)
}
