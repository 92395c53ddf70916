/*
 * Feeds climate schedule items into a recycler list and lets rows that keep their type refresh in
 * place. The diff callback emits a set holding one SchedulePayload when an item keeps its type.
 * onBindViewHolder reads that set and asks the holder's shouldUpdate whether the item view model
 * already applied it, falling back to a full bind otherwise. onCreateViewHolder maps the view type
 * to an item type and resolves an INFO or ROW view model from the component behind the parent's
 * context.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import climate.schedule.ClimateScheduleItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class ClimateScheduleAdapter : UniversalAdapter<ClimateScheduleItemWrapper>(ClimateScheduleDiffCallback()) {

    /**
     * Equality and hash use only type, so a payload set holds at most one entry per item type.
     */
    class SchedulePayload(val type: ClimateScheduleItemType) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SchedulePayload) return false
            return type == other.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String = "Payload(type=$type)"
    }

    private class ClimateScheduleDiffCallback : UniversalDiffCallback<ClimateScheduleItemWrapper>() {
        /**
         * Only an item that keeps its itemType gets a payload: INFO to INFO yields a set holding
         * SchedulePayload(INFO), while INFO to ROW returns null, so that change is not bound as a
         * partial update.
         */
        override fun getChangePayload(oldItem: ClimateScheduleItemWrapper, newItem: ClimateScheduleItemWrapper): Any? {
            val payloadSet = mutableSetOf<SchedulePayload>()

            val newItemWrapper = newItem.item
            val oldItemWrapper = oldItem.item
            if (newItemWrapper.itemType == oldItemWrapper.itemType) {
                payloadSet.add(
                    SchedulePayload(
                        newItemWrapper.itemType
                    )
                )
            }
            return if (payloadSet.isNotEmpty()) payloadSet else null
        }
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<ClimateScheduleItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the base adapter does a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        //Handling payloads
        val pairPayloadSet = payloads.firstNotNullOfOrNull {
            // Only the first non-empty set is used, and the cast is unchecked, so its elements are
            // assumed to be the SchedulePayload values built by getChangePayload.
            if (it is Set<*> && it.isNotEmpty()) {
                it as? Set<SchedulePayload>
            } else {
                null
            }
        }

        // If no set is among the payloads, the base adapter binds them as usual.
        if (pairPayloadSet == null) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        for (payload in pairPayloadSet) {
            val shouldUpdate = (holder as? ClimateScheduleItemVH)?.shouldUpdate(items[position], payload)
            // true means the view model already applied the payload; false asks the holder for a
            // full bind with the current item; null means the holder is not a
            // ClimateScheduleItemVH, so the base adapter handles it.
            when (shouldUpdate) {
                true -> {
                    // Bind was done inside viewModel.bindPayload()
                }

                false -> {
                    (holder as? ClimateScheduleItemVH)?.bind(items[position])
                }

                null -> super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<ClimateScheduleItemWrapper> {
        // The view model inflates its own binding, and the holder keeps both the binding and the
        // view model.
        val vm = createItemViewModel(parent, viewType)
        return ClimateScheduleItemVH(vm.createBinding(parent), vm)
    }

    private fun createItemViewModel(parent: ViewGroup, viewType: Int): ClimateScheduleItemBaseVM {
        // viewType is an index into the enum entries; an index outside them, such as -1, falls
        // back to INFO.
        val type = ClimateScheduleItemType.entries.getOrElse(viewType) {
            ClimateScheduleItemType.INFO
        }
        // Resolve the ComponentCallbacks used to look up the item view model
        val scope = when (val context = parent.context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context::class.java} cannot be cast to ComponentCallbacks")
        }

        // The scope owner is the parent's context if it is a ComponentCallbacks, else the base
        // context of a wrapper, which must itself be a ComponentCallbacks or the cast throws; each
        // item type then gets its own view model from that owner's scope.
        return when (type) {
            ClimateScheduleItemType.INFO -> {
                scope.getScope().get<ClimateScheduleItemInfoVM>()
            }
            ClimateScheduleItemType.ROW -> {
                scope.getScope().get<ClimateScheduleItemRowVM>()
            }
        }
    }
}
