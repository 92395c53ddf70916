/*
 * Adapts a list of DraveRiaListItemWrapper items for a universal recycler adapter. The diff
 * callback turns any change between old and new items into a set holding ItemChangedPayload.
 * onBindViewHolder reads that set back and lets DraveRiaListItemVH decide whether a partial update
 * is enough. For each new holder, onCreateViewHolder pulls a DraveRiaListItemVM from Koin through
 * the parent's context, and that view model creates the binding.
 */
package com.melneren.oneapp.ui.draveria.list.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.counter.CountableIdentifiable
import kotlin.TypeCastException
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import org.koin.android.ext.android.get
import app.ui.warning.DraveRiaListItemWrapper

@StabilityInferred(parameters = 1)
class DraveRiaListAdapter : UniversalAdapter<DraveRiaListItemWrapper>(
    DraveRiaDiffCallback()
) {

    private class DraveRiaDiffCallback : UniversalDiffCallback<DraveRiaListItemWrapper>() {

        override fun getChangePayload(
            oldItem: DraveRiaListItemWrapper,
            newItem: DraveRiaListItemWrapper
        ): Any? {
            // A set is always returned, and it is empty when the items are equal; because it is a
            // set, repeated additions still leave one element.
            val diffs = mutableSetOf<ItemChangedPayload>()

            if (newItem != oldItem) {
                diffs += ItemChangedPayload
            }

            return diffs
        }
    }

    @StabilityInferred(parameters = 1)
    object ItemChangedPayload

    override fun onBindViewHolder(
        holder: UniversalViewHolder<DraveRiaListItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means RecyclerView asked for a full bind.
        if (payloads.isNotEmpty()) {
            // Falls back to a full bind when the holder cannot apply the payload itself
            (payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<ItemChangedPayload>)
                ?.let {
                    it.forEach { payload ->
                        when (((holder as? DraveRiaListItemVH)?.shouldUpdate(items[position], payload))) {
                            // For true, this method leaves the view untouched.
                            true -> {}
                            // For false, the holder rebinds from items[position].
                            false -> (holder as? DraveRiaListItemVH)
                                ?.bind(
                                    items[position]
                                )

                            null -> super.onBindViewHolder(holder, position, payloads)
                        }
                    }
                } ?: super.onBindViewHolder(holder, position, payloads)
        } else super.onBindViewHolder(holder, position, payloads)
    }

    private fun resolveViewModel(parent: ViewGroup): DraveRiaListItemVM {
        val context: Context = parent.context
        // ComponentCallbacks is checked first so that a context which already qualifies is used as
        // it is. Plain ContextWrapper comes last because both theme wrappers extend it. Any
        // wrapper case unwraps a single level, and the cast throws if that base context is not
        // ComponentCallbacks.
        val owner: ComponentCallbacks = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context::class.java} cannot be cast to ComponentCallbacks")
        }
        return owner.get<DraveRiaListItemVM>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<DraveRiaListItemWrapper> {
        // The same view model inflates the binding and is handed to the holder.
        val vm = resolveViewModel(parent)
        return DraveRiaListItemVH(
            vm.createBinding(parent),
            vm
        )
    }
}
