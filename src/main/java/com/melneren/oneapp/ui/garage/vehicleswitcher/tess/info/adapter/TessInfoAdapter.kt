/*
 * Adapts a list of TessItemWrapper items into rows whose view models are resolved from the Koin
 * scope of the parent view's context, one view model class per view type. Each created holder
 * pairs the view model with the binding it inflates. When the diff callback reports a changed
 * count, the change arrives as a Payload inside a Set. Binding then tries the holder's partial
 * shouldUpdate first, and falls back to a full bind or to the base adapter's binding.
 */
@file:OptIn(KoinInternalApi::class)

package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.counter.CountableIdentifiable
import app.garage.tess.TessItemWrapper
import kotlin.TypeCastException
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

/**
 * TESS info adapter
 */
class TessInfoAdapter : UniversalAdapter<TessItemWrapper>(PayloadDiffCallback()) {

    @Suppress("MagicNumber")
    private fun createViewModel(parent: ViewGroup, viewType: Int): TessItemBaseVM {
        // View types 1, 2 and 3 map to the main, expandable and button view models, and any other
        // type throws. The view types produced for items must therefore be among these three
        // values.
        return when (viewType) {
            1 -> parent.context.asComponentCallbacks().getKoinScope().get<TessItemMainVM>(TessItemMainVM::class, null, null)
            2 -> parent.context.asComponentCallbacks().getKoinScope().get<TessItemExpandableVM>(TessItemExpandableVM::class, null, null)
            3 -> parent.context.asComponentCallbacks().getKoinScope().get<TessItemButtonVM>(TessItemButtonVM::class, null, null)
            else -> throw UnsupportedOperationException("missing type")
        }
    }

    /**
     * Resolves the component callbacks of a context, unwrapping it to its base context if needed
     */
    private fun Context.asComponentCallbacks(): ComponentCallbacks = when (this) {
        is ComponentCallbacks -> this
        is ContextThemeWrapper -> baseContext as ComponentCallbacks
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
        is ContextWrapper -> baseContext as ComponentCallbacks
        else -> throw TypeCastException("Context ${this.javaClass} cannot be cast to ComponentCallbacks")
    }

    /**
     * The view model inflates its own binding through createBinding, and the holder keeps both the
     * binding and the view model it came from.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<TessItemWrapper> {
        val vm = createViewModel(parent, viewType)
        return TessItemVH(vm.createBinding(parent), vm)
    }

    override fun onBindViewHolder(holder: UniversalViewHolder<TessItemWrapper>, position: Int, payloads: MutableList<Any>) {
        if(payloads.isEmpty().not()) {
            // Only the first non-empty Set among the payloads is used. If there is none, the safe
            // cast yields null and the elvis below binds through the base adapter.
            val payload = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<Payload>
            payload?.forEach {
                // A null result means the holder is not a TessItemVH. True means the view model
                // applied the payload itself. False means it declined, so the row is bound fully
                // with the current item.
                val success = (holder as? TessItemVH)?.shouldUpdate(items[position], it)
                when(success) {
                    true -> {} // No need to full bind
                    false -> (holder as TessItemVH).bind(items[position])
                    null -> super.onBindViewHolder(holder, position, payloads)
                }
            } ?: super.onBindViewHolder(holder, position, payloads)
        } else {
            // An empty payload list is a plain full bind, handled by the base adapter.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Custom diff callback that reports a changed item type as payload
     */
    private class PayloadDiffCallback: UniversalDiffCallback<TessItemWrapper>() {
        /**
         * Returns a set that is empty when the counts match. For example, old count 2 and new
         * count 3 gives {Payload(3)}, which onBindViewHolder passes to the holder's shouldUpdate.
         * An empty set fails the isNotEmpty filter there, which leads to a base adapter bind.
         */
        override fun getChangePayload(oldItem: TessItemWrapper, newItem: TessItemWrapper): Any? {
            val differences = mutableSetOf<Payload>()

            if (newItem.count != oldItem.count) {
                differences.add(Payload(newItem.count))
            }
            return differences
        }
    }

    /**
     * Data class to set custom payload data
     */
    data class Payload(val type: Int)
}
