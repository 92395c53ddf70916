/*
 * Binds privorio rows in a RecyclerView with partial updates. Every changed item gets a
 * one-element payload set from PayloadDiffCallback. onBindViewHolder unpacks that set and lets a
 * SelectPrivorioItemVH decide, per delta, whether it needs a rebind. Other holders, and binds with
 * no usable payload, fall back to the base full bind. onCreateViewHolder builds each holder around
 * a SelectPrivorioItemVM taken from the scope of the ComponentCallbacks behind the parent's
 * context.
 */
package oneapp.app.ui.privorio.tormevik.selectwallbox

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.privorio.PrivorioWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import app.koin2.getScope

/**
 * Adapter for the privorio list. Its diff callback reports a payload for every changed item, so
 * updates take the partial-bind path below.
 */
internal class SelectPrivorioAdapter : UniversalAdapter<PrivorioWrapper>(PayloadDiffCallback()) {

    override fun onBindViewHolder(
        holder: UniversalViewHolder<PrivorioWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView passes an empty payload list for a first bind or for a change that carries
        // no payload.
        if (payloads.isEmpty()) {
            // No delta given, perform a full bind
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // The as? check only tests for Set, because generic element types are erased at
            // runtime; the elements are taken to be Payload, which is what PayloadDiffCallback
            // produces.
            @Suppress("UNCHECKED_CAST")
            val msgDelta =
                payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<Payload>

            if (msgDelta != null) {
                msgDelta.forEach { delta ->
                    val success: Boolean? =
                        when (holder) {
                            is SelectPrivorioItemVH -> holder.shouldUpdate(
                                items[position],
                                delta
                            )
                            else -> null
                        }
                    // null means the holder is not a SelectPrivorioItemVH, so the full super bind
                    // runs. That happens once per delta in the set.
                    when (success) {
                        null -> {
                            super.onBindViewHolder(
                                holder,
                                position,
                                payloads
                            )
                        }
                        // The holder handled the delta itself, so nothing more is bound.
                        true -> {}
                        // shouldUpdate returned false, so the whole item is rebound from
                        // items[position].
                        false -> {
                            (holder as SelectPrivorioItemVH).bindItem(
                                items[position]
                            )
                        }
                    }

                }
            } else {
                // No specific deltas to apply, perform a full bind
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<PrivorioWrapper> {
        // Only one wrapper level is unwrapped, and baseContext is cast with a hard cast, so a
        // wrapper whose base is not a ComponentCallbacks throws ClassCastException here instead of
        // reaching the TypeCastException branch.
        val context = parent.context
        // Find the ComponentCallbacks whose Koin scope provides the item view model
        val callback = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }

        // Each created holder is paired with the SelectPrivorioItemVM returned from that scope and
        // with a binding made for parent.
        return callback.getScope().get<SelectPrivorioItemVM>(SelectPrivorioItemVM::class)
            .run {
                SelectPrivorioItemVH(createBinding(parent), this)
            }
    }

    private class PayloadDiffCallback : UniversalDiffCallback<PrivorioWrapper>() {
        /**
         * Returns {Payload(1)} whatever the old and new items hold. For a changed row,
         * onBindViewHolder then receives a payload list like [{Payload(1)}] and runs its delta
         * loop exactly once.
         */
        override fun getChangePayload(
            oldItem: PrivorioWrapper,
            newItem: PrivorioWrapper
        ): Set<Payload> {
            return buildSet {
                add(
                    Payload(
                        1
                    )
                )
            }
        }
    }

    /**
     * As a data class, two Payloads with the same type are equal, so a Set holds at most one
     * Payload of each type.
     */
    data class Payload(val type: Int)


}
