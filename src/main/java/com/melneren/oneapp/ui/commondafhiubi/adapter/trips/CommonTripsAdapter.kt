/*
 * Binds paged trip rows to view holders, choosing a view model per row type and applying partial
 * updates when two versions of a row are the same kind. The diff callback emits a set of
 * TripPayload values, and onBindViewHolder takes that set out of the payload list and, when it
 * finds a payload, passes it to the holder's shouldUpdate instead of rebinding the whole row.
 * onCreateViewHolder maps the view type to a TripItemType, resolves the matching item view model
 * from the scope of the parent's context, and wraps its binding in a CommonTripsVH.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.koin2.getScope
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalPagingDataAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class CommonTripsAdapter(
    private val lifecycleField: Lifecycle
) : UniversalPagingDataAdapter<TripListItemWrapper>(TripDiffCallback()) {

    override val lifecycle: Lifecycle get() = lifecycleField

    override fun onBindViewHolder(
        holder: UniversalViewHolder<TripListItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (!payloads.isNullOrEmpty()) {
            // Payloads may arrive as the Set built by getChangePayload, so collections are
            // flattened first; for example [{TripPayload(TRIP_DA)}] becomes
            // [TripPayload(TRIP_DA)], and that first match is used.
            val payloadObject = payloads.flatMap { if (it is Collection<*>) it else listOf(it) }.filterIsInstance<TripPayload>().firstOrNull()
            if (payloadObject != null) {
                val item = getItem(position)
                // Fall back to a full bind when the holder cannot apply the payload
                if (item == null || (holder as? CommonTripsVH)?.shouldUpdate(item, payloadObject) == null) {
                    super.onBindViewHolder(holder, position)
                }
                return
            }
            // Payloads that carry no TripPayload, such as the empty set produced when a row
            // changes kind, go to the base class's payload bind.
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<TripListItemWrapper> {
        val itemViewModel = createItemViewModel(parent, viewType)
        return CommonTripsVH(itemViewModel.createBinding(parent), itemViewModel)
    }

    private fun createItemViewModel(parent: ViewGroup, viewType: Int): CommonTripsItemBaseVM {
        // The view type is used as an index into TripItemType.values(); an index outside the array
        // falls back to TRIP_DA rather than throwing.
        return when (TripItemType.values().getOrElse(viewType) { TripItemType.TRIP_DA }) {
            TripItemType.TRIP_DA -> {
                // Only one wrapper level is unwrapped; if that base context is not
                // ComponentCallbacks, the cast throws ClassCastException.
                val callbacks: ComponentCallbacks = when (val context = parent.context) {
                    is ComponentCallbacks -> context
                    is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                    is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                    is ContextWrapper -> context.baseContext as ComponentCallbacks
                    else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
                }
                callbacks.getScope().get(TallaTraTripItemVM::class, null, null)
            }
            TripItemType.TRIP_UBI -> {
                val callbacks: ComponentCallbacks = when (val context = parent.context) {
                    is ComponentCallbacks -> context
                    is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                    is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                    is ContextWrapper -> context.baseContext as ComponentCallbacks
                    else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
                }
                callbacks.getScope().get(UsageBasedInsuranceTripItemVM::class, null, null)
            }
            else -> throw UnsupportedOperationException("missing type")
        }
    }

    private class TripDiffCallback : UniversalDiffCallback<TripListItemWrapper>() {

        /**
         * Adds a payload only when the old and new items are the same kind, so a row that switches
         * kinds yields an empty set.
         */
        override fun getChangePayload(oldItem: TripListItemWrapper, newItem: TripListItemWrapper): Any? {
            val uniqueItems = mutableSetOf<TripPayload>()

            if (newItem.item is TripListItem.DATripItem && oldItem.item is TripListItem.DATripItem) {
                uniqueItems.add(TripPayload(TripItemType.TRIP_DA))
            }

            if (newItem.item is TripListItem.UbiTripItem && oldItem.item is TripListItem.UbiTripItem) {
                uniqueItems.add(TripPayload(TripItemType.TRIP_UBI))
            }

            return uniqueItems
        }
    }

    data class TripPayload(val type: TripItemType) {
        override fun toString(): String = "TripCommonPayloadObject(type=$type)"
    }
}
