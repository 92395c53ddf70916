/*
 * Builds list rows whose per-type view models come from a dependency scope reached through the
 * parent's context, and supports partial rebinds. When an item keeps its type, the diff callback
 * emits a one-entry set holding that type. onBindViewHolder hands it to the holder, which either
 * refreshes itself or falls back to a full bind. A type change yields no payload, so the row is
 * bound in full.
 */
package oneapp.app.ui.evreza.manage.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import evreza.share.EvreZaShareItemWrapper
import kotlin.TypeCastException
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class EvreZaShareAdapter : UniversalAdapter<EvreZaShareItemWrapper>(EvreZaShareDiffCallback()) {

    private fun createItemVM(parent: ViewGroup, viewType: Int): EvreZaShareItemBaseVM {
        val typeList = EvreZaShareItemType.values()
        // The exhaustive when below shows three types; a viewType outside their indices, such as 3
        // or -1, falls back to INFO rather than throwing.
        val type = if (viewType in typeList.indices) typeList[viewType] else EvreZaShareItemType.INFO

        // Only one wrapper level is unwrapped; if the base context is not ComponentCallbacks the
        // as cast throws, and any context type not listed throws TypeCastException.
        val context = parent.context.let {
            when (it) {
                is ComponentCallbacks -> it
                is ContextThemeWrapper -> it.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> it.baseContext as ComponentCallbacks
                is ContextWrapper -> it.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${it.javaClass} cannot be cast to ComponentCallbacks")
            }
        }

        return when (type) {
            EvreZaShareItemType.ROW -> context.getScope().get(EvreZaShareItemRowVM::class, null, null)
            EvreZaShareItemType.INFO -> context.getScope().get(EvreZaShareItemInfoVM::class, null, null)
            EvreZaShareItemType.EMPTY -> context.getScope().get(EvreZaShareItemEmptyVM::class, null, null)
        }
    }

    override fun onBindViewHolder(holder: UniversalViewHolder<EvreZaShareItemWrapper>, position: Int, payloads: MutableList<Any>) {
        // Partial bind uses only the first non-empty Set in payloads. For each entry, true means
        // the holder applied it, false triggers a full bindItem, and null (holder is not a
        // EvreZaShareItemVH) defers to the default bind. Without such a set the default full
        // bind runs.
        if (payloads.isNotEmpty()) {
            (payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<Payload>)?.let {
                it.forEach { payload ->
                    when ((holder as? EvreZaShareItemVH)?.shouldUpdate(items[position], payload)) {
                        false -> (holder as? EvreZaShareItemVH)?.bindItem(items[position])
                        null -> super.onBindViewHolder(holder, position, payloads)
                        true -> Unit
                    }
                }
            } ?: super.onBindViewHolder(holder, position, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<EvreZaShareItemWrapper> {
        val vm = createItemVM(parent, viewType)
        // The view model creates the binding itself, and the holder keeps both, so later binds and
        // payload checks go to the same view model.
        return EvreZaShareItemVH(vm.createBinding(parent), vm)
    }

    private class EvreZaShareDiffCallback : UniversalDiffCallback<EvreZaShareItemWrapper>() {

        override fun getChangePayload(oldItem: EvreZaShareItemWrapper, newItem: EvreZaShareItemWrapper): Any? {
            val payload = mutableSetOf<Payload>()

            val oldItemModel = oldItem.item
            val newItemModel = newItem.item

            // For example, old ROW and new ROW give {Payload(ROW)}; old ROW and new INFO give an
            // empty set, returned as null, so the adapter receives no payload and does a full
            // bind.
            if (newItemModel.getItemType() == oldItemModel.getItemType()) {
                payload.add(Payload(newItemModel.getItemType()))
            }

            return payload.takeIf { it.isNotEmpty() }
        }
    }

    data class Payload(val type: EvreZaShareItemType)
}
