/*
 * Lists destination search results. Its diff callback tags every changed row with a set holding
 * Payload(1), so changed rows take the payload branch of onBindViewHolder. Each holder is built
 * with a SearchDestinationItemVM taken from the DI scope of the component behind the parent's
 * context. The holder's shouldUpdate decides per payload whether to rebind. Any case it cannot
 * handle falls back to the base adapter.
 */
package com.melneren.oneapp.ui.searchlocation.list

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import destination.DestinationItemWrapper
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class SearchDestinationAdapter :
    UniversalAdapter<DestinationItemWrapper>(PayloadDiffCallback()) {
    //region Payload DiffCallback

    private class PayloadDiffCallback : UniversalDiffCallback<DestinationItemWrapper>() {
        /**
         * A new set is built on each call and always holds only Payload(1), whatever field
         * differs.
         */
        override fun getChangePayload(oldItem: DestinationItemWrapper, newItem: DestinationItemWrapper): Any =
            LinkedHashSet<Payload>().apply { add(Payload(1)) }
    }
    //endregion

    //region Payload Model
    data class Payload(val type: Int)
    //endregion

    //region Overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<DestinationItemWrapper> {
        /**
         * Only one wrapper level is unwrapped. A base context that is not ComponentCallbacks makes
         * the cast throw ClassCastException.
         */
        val context = parent.context
        // The item view model is resolved from the scope of the component hosting the context
        val callbacks: ComponentCallbacks = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        /**
         * No qualifier and no parameters are passed, so the scope's default definition for
         * SearchDestinationItemVM supplies the view model.
         */
        val viewModel: SearchDestinationItemVM =
            callbacks.getScope().get(SearchDestinationItemVM::class, null, null)
        return SearchDestinationItemVH(viewModel.createBinding(parent), viewModel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: UniversalViewHolder<DestinationItemWrapper>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Takes the first non-empty Set among the payloads. The unchecked cast assumes its
            // elements are Payload.
            val payload = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<Payload>
            if (payload != null) {
                // For each payload, a false result forces a full bind and true means the row is
                // already handled. Null means the holder is not a SearchDestinationItemVH. For a
                // set of two payloads, that null case calls super twice.
                payload.forEach { payloadVM ->
                    when ((holder as? SearchDestinationItemVH)?.shouldUpdate(items[position], payloadVM)) {
                        false -> (holder as? SearchDestinationItemVH)?.bind(items[position])
                        null -> super.onBindViewHolder(holder, position, payloads)
                        true -> Unit
                    }
                }
            } else
                super.onBindViewHolder(holder, position, payloads)

        } else {
            // Empty payloads mean a full bind from the base adapter.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
    //endregion

}
