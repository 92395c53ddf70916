/*
 * Shows dealer search results in a recycler list, building each row's view model from the scope of
 * the context's owner and pairing it with its binding in a SelectSelriVexItemVH. Any changed item
 * yields a DealerChangedPayload, which onBindViewHolder offers to the holder first, binding in
 * full when the payload is missing or not applied.
 */
package oneapp.app.ui.selrivex.select.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.counter.CountableIdentifiable
import bravarel.SearchDealerResultItemWrapper
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class SelectSelriVexAdapter :
    UniversalAdapter<SearchDealerResultItemWrapper>(DealerDiffCallback())
{
    private class DealerDiffCallback : UniversalDiffCallback<SearchDealerResultItemWrapper>()
    {
        override fun getChangePayload(
            oldItem: SearchDealerResultItemWrapper,
            newItem: SearchDealerResultItemWrapper
        ) = mutableSetOf<Any>().apply {
            // Unequal items give a one-element set; equal ones give an empty set, which
            // onBindViewHolder later skips, so the row is bound in full.
            if (newItem != oldItem) {
                add(DealerChangedPayload)
            }
        }

    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<SearchDealerResultItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payloads means a first bind or a change without partial data, so the row is bound in
        // full.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Takes the first non-empty set among the payloads; if the list holds only empty sets,
            // payload is null and the else branch binds in full.
            val payload = payloads.find { it is Set<*> && it.isNotEmpty() } as? Set<DealerChangedPayload>
            if (payload != null) {
                payload.forEach {
                    // false: the payload could not be applied, so the item is bound again in full
                    when (((holder as? SelectSelriVexItemVH)?.shouldUpdate(items[position], it))) {
                        // Null, as for a holder that is not a SelectSelriVexItemVH, falls
                        // back to the base full bind.
                        null -> super.onBindViewHolder(holder, position, payloads)
                        false -> {
                            (holder as SelectSelriVexItemVH).bindItem(items[position])
                        }
                        true -> Unit
                    }
                }
            } else super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<SearchDealerResultItemWrapper> {
        val itemVMRepresentable = createItemViewModel(parent)
        val binding = itemVMRepresentable.createBinding(parent)
        return SelectSelriVexItemVH(binding, itemVMRepresentable)
    }

    private fun createItemViewModel(parent: ViewGroup): SelectSelriVexItemVM {
        // Finds a ComponentCallbacks owner for the scope: the context itself, or for a wrapping
        // context its base context one level down; a base that is not ComponentCallbacks makes the
        // cast throw.
        val owner = parent.context.run {
            when (this) {
                is ComponentCallbacks -> this
                is ContextThemeWrapper -> this.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> this.baseContext as ComponentCallbacks
                is ContextWrapper -> this.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${this.javaClass} cannot be cast to ComponentCallbacks")
            }
        }
        return owner.getScope().get(SelectSelriVexItemVM::class, null, null)
    }

    object DealerChangedPayload
}
