/*
 * Drives the vehicle status list. Each view type maps to one of three item view models, which is
 * fetched from a dependency scope and paired with its data binding in a VehicleStatusItemVH. When
 * an item changes but stays the same kind, the diff callback returns a set of Payload values
 * tagged with that kind. onBindViewHolder then passes each payload to the holder, so only the
 * matching view model rebinds. Other cases, such as an empty payload list or a change between
 * kinds, fall back to the base adapter's full binding.
 */
package com.melneren.oneapp.ui.vehiclestatus.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import app.vehiclestatus.binding.VehicleStatusItemWrapper

class VehicleStatusAdapter : UniversalAdapter<VehicleStatusItemWrapper>(DiffCallback()) {

    private fun createViewModel(parent: ViewGroup, viewType: Int): VehicleStatusItemBaseVM {
        // viewType is read as an ordinal of VehicleStatusItemType, so 0 gives LAST_UPDATE, 1 gives
        // CATEGORY and 2 gives ITEM. Any other value throws ArrayIndexOutOfBoundsException, and
        // reordering the enum changes this mapping.
        val type = VehicleStatusItemType.values()[viewType]
        return when (type) {
            // The scope is looked up from the parent's context, unwrapped to ComponentCallbacks,
            // and the view model class is requested with both extra arguments null.
            VehicleStatusItemType.LAST_UPDATE -> parent.context.toComponentCallbacks().getScope()
                .get(VehicleStatusItemLastUpdateVM::class, null, null)
            VehicleStatusItemType.CATEGORY -> parent.context.toComponentCallbacks().getScope()
                .get(VehicleStatusItemCategoryVM::class, null, null)
            VehicleStatusItemType.ITEM -> parent.context.toComponentCallbacks().getScope()
                .get(VehicleStatusItemVM::class, null, null)
        }
    }

    // Uses the context itself, or the base context of a wrapper, as the component callbacks.
    private fun Context.toComponentCallbacks(): ComponentCallbacks = when (this) {
        is ComponentCallbacks -> this
        is ContextThemeWrapper -> baseContext as ComponentCallbacks
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
        is ContextWrapper -> baseContext as ComponentCallbacks
        else -> throw TypeCastException("Context ${this.javaClass} cannot be cast to ComponentCallbacks")
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<VehicleStatusItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first non-empty Set among the payloads is used, and the cast does not check
            // its element type. If no such set exists, the whole list goes to the base class.
            val typedPayload = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as Set<Payload>?
            if (typedPayload != null) {
                // Each payload in the set is offered to the view model; shouldUpdate rebinds
                // and returns true only for its own item type.
                typedPayload.forEach { payload ->
                    when ((holder as? VehicleStatusItemVH)
                        ?.shouldUpdate(items[position], payload)) {
                        true -> {
                            // Successfully handled partial update using payload
                        }
                        false -> {
                            // Payload not handled by the view model, so the view holder is bound fully
                            (holder as? VehicleStatusItemVH)?.bind(items[position])
                        }

                        // A null result means the holder is not a VehicleStatusItemVH. The base
                        // binding then runs once for each payload in the set, each time with the
                        // full payload list.
                        null -> super.onBindViewHolder(holder, position, payloads)
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<VehicleStatusItemWrapper> {
        // The view model must exist before the holder, because it creates the binding the holder
        // wraps; each new holder asks the scope for its own view model.
        val viewModel = createViewModel(parent, viewType)
        return VehicleStatusItemVH(
            binding = viewModel.createBinding(parent),
            viewModel = viewModel
        )
    }

    /**
     * Data class equality compares only type, so a set keeps at most one Payload per item type.
     */
    data class Payload(
        val type: VehicleStatusItemType
    )

    private class DiffCallback: UniversalDiffCallback<VehicleStatusItemWrapper>() {
        /**
         * Example: old and new wrappers that both hold VehicleStatusItem.Item give
         * {Payload(ITEM)}. An Item replaced by a Category matches no branch, so the empty set
         * becomes null and no partial payload is sent.
         */
        override fun getChangePayload(oldItem: VehicleStatusItemWrapper, newItem: VehicleStatusItemWrapper): Any? {
            val changeSet = mutableSetOf<Payload>()

            val oldNode = oldItem.item
            val newNode = newItem.item

            if (newNode is VehicleStatusItem.Item && oldNode is VehicleStatusItem.Item) {
                changeSet.add(
                    Payload(
                        type = VehicleStatusItemType.ITEM
                    )
                )
            }

            if (newNode is VehicleStatusItem.Category && oldNode is VehicleStatusItem.Category) {
                changeSet.add(
                    Payload(
                        type = VehicleStatusItemType.CATEGORY
                    )
                )
            }

            if (newNode is VehicleStatusItem.LastUpdate && oldNode is VehicleStatusItem.LastUpdate) {
                changeSet.add(
                    Payload(
                        type = VehicleStatusItemType.LAST_UPDATE
                    )
                )
            }

            return when (changeSet.isEmpty()) {
                true -> null
                false -> changeSet
            }
        }
    }
}
