/*
 * Binds vehicle rows and redraws a row only when its item changed. The diff callback returns a set
 * that holds ChangeMarker when the old and new items differ, and an empty set otherwise.
 * onBindViewHolder takes the first non-empty set from the payloads and asks the VOTVehicleVH, once
 * per marker, whether to rebind. Each view holder gets an item view model resolved from the scope
 * of the component behind the parent's context.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.counter.CountableIdentifiable
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import app.koin2.getScope

class VOTVehicleAdapter :
    UniversalAdapter<VOTVehicleItem>(VehicleDiffCallback()) {

    override fun onBindViewHolder(
        holder: UniversalViewHolder<VOTVehicleItem>,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // With no payloads, the row gets a full bind through the base adapter.
        if (payloads.isNotEmpty()) {
            // Empty sets, which the diff returns for equal items, are skipped. If only those are
            // present, the else branch does a full bind.
            val changesPayload = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() }
            if (changesPayload != null) {
                @Suppress("UNCHECKED_CAST")
                val changes = changesPayload as Set<ChangeMarker>
                for (change in changes) {
                    val viewHolder = holder as? VOTVehicleVH
                    // If the holder is not a VOTVehicleVH, the result is null and the base adapter
                    // binds with the payloads. False rebinds the item, and true leaves the row as
                    // it is. The set holds one marker at most, so the loop runs at most once.
                    when (viewHolder?.shouldUpdate(
                        items[position],
                        change
                    )) {
                        false -> {
                            viewHolder!!.bind(items[position])
                        }

                        null -> {
                            super.onBindViewHolder(holder, position, payloads)
                        }

                        true -> {

                        }
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<VOTVehicleItem> {
        // A view model is resolved on every holder creation and builds that holder's binding.
        val viewModel = findViewModel(parent)
        return VOTVehicleVH(viewModel.createBinding(parent), viewModel)
    }

    // Resolves the item view model from the scope of the component hosting the list
    private fun findViewModel(parent: ViewGroup): VOTVehicleItemViewModel {
        val context = parent.context
        // Only one wrapper level is unwrapped. If a base context is not ComponentCallbacks, the
        // cast throws ClassCastException, and a context that is neither a wrapper nor
        // ComponentCallbacks throws TypeCastException.
        val activity: ComponentCallbacks =
            when (context) {
                is ComponentCallbacks -> context
                is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is ContextWrapper -> context.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
            }
        val scope = activity.getScope()
        // Fetched with no qualifier and no parameters.
        return scope.get(VOTVehicleItemViewModel::class, null, null)
    }

    /**
     * Because this is a single object, a change set is either empty or holds just this marker.
     */
    object ChangeMarker

    private class VehicleDiffCallback :
        UniversalDiffCallback<VOTVehicleItem>() {
        /**
         * Equal items yield an empty set rather than null, so the payload still reaches
         * onBindViewHolder, where it is skipped.
         */
        override fun getChangePayload(oldItem: VOTVehicleItem, newItem: VOTVehicleItem): Any? {
            val diff = mutableSetOf<ChangeMarker>()

            if (newItem != oldItem) {
                diff.add(ChangeMarker)
            }

            return diff
        }
    }
}
