/*
 * Builds RecyclerView rows for EV schedules, choosing a label or item view model per view type and
 * resolving it from the injector scope of the parent view's context. The diff callback turns a
 * change between two rows of the same type into a one-element set of Payload. onBindViewHolder
 * hands each payload to the holder's shouldUpdate so the view model can rebind in place. A
 * rejected payload triggers a full bindItem, and anything else falls back to the base adapter's
 * binding.
 */
package oneapp.app.ui.brilelix.ui.schedule.list.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.ui.evschedule.EvScheduleItemWrapper
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class EvScheduleAdapter : UniversalAdapter<EvScheduleItemWrapper>(
    ScheduleDiffCallback()
) {

    private fun createViewModel(parent: ViewGroup, viewType: Int): EvScheduleItemBaseVM {
        // Only one wrapper level is unwrapped, so a wrapper's baseContext must itself be
        // ComponentCallbacks or the cast throws.
        val context = parent.context
        // The injector is reached through the ComponentCallbacks behind the view's context
        val callbacks: ComponentCallbacks = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        // viewType indexes the enum by ordinal: 0 gives LABEL, 1 gives ITEM, and any out-of-range
        // value such as 5 also falls back to LABEL.
        return when (EvScheduleItemType.values().getOrElse(viewType) { EvScheduleItemType.LABEL }) {
            EvScheduleItemType.ITEM -> callbacks.getScope().get(EvScheduleListItemVM::class, null, null)
            EvScheduleItemType.LABEL -> callbacks.getScope().get(EvScheduleLabelItemVM::class, null, null)
        }
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<EvScheduleItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (!payloads.isNullOrEmpty()) {
            // Uses only the first non-empty Set among the payloads, and each element must be a
            // Payload or the cast below throws.
            val events = payloads.firstOrNull { !(it as? Set<*>).isNullOrEmpty() } as Set<*>?
            if (!events.isNullOrEmpty()) {
                events.forEach { payload ->
                    val item = holder as? EvScheduleVH
                    when (item?.shouldUpdate(items[position], payload as Payload)) {
                        true -> {
                            // Item updated
                        }

                        false -> {
                            // Payload not accepted, let's fully update the item
                            item.bindItem(items[position])
                        }

                        null -> {
                            // Fall back to default behaviour
                            super.onBindViewHolder(holder, position, payloads)
                        }
                    }
                }
            } else {
                // Fall back to default behaviour
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<EvScheduleItemWrapper> {
        val viewModel = createViewModel(parent, viewType)
        return EvScheduleVH(viewModel.createBinding(parent), viewModel)
    }

    data class Payload(
        val type: EvScheduleItemType,
    )

    private class ScheduleDiffCallback : UniversalDiffCallback<EvScheduleItemWrapper>() {
        override fun getChangePayload(
            oldItem: EvScheduleItemWrapper,
            newItem: EvScheduleItemWrapper
        ): Any {
            val result = mutableSetOf<Payload>()
            // Same-type rows yield a partial update, e.g. LABEL to LABEL gives {Payload(LABEL)},
            // while LABEL to ITEM gives an empty set, which onBindViewHolder treats as no payload
            // and binds normally.
            if (oldItem.item.type == newItem.item.type) {
                result.add(Payload(newItem.item.type))
            }
            return result
        }
    }
}
