package com.melneren.oneapp.ui.privorio

import android.view.ViewGroup
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

/**
 * The diff callback attaches a payload to every changed item, so changed items always go through
 * the payload branch of onBindViewHolder.
 */
class PrivorioAdapter : UniversalAdapter<PrivorioWrapper>(DiffCallback()) {

    override fun onBindViewHolder(
        holder: UniversalViewHolder<PrivorioWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Partial rebind per payload; a holder that cannot handle it falls back to a full bind.
            payloads.firstOrNull { it is Set<*> && it.isNotEmpty() }
                ?.let { it as Set<Payload> }
                ?.forEach {
                    val viewHolder = holder as? PrivorioItemVH
                    // true means the holder applied the payload. false means it falls back to
                    // binding the whole item. null means the holder is not a PrivorioItemVH, so the
                    // default full bind runs once per payload.
                    when (viewHolder?.shouldUpdate(items[position], it)) {
                        false -> viewHolder?.bindItem(items[position])
                        null -> super.onBindViewHolder(holder, position, payloads)
                        true -> Unit
                    }
                } ?: super.onBindViewHolder(holder, position, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<PrivorioWrapper> {
        // A fresh item view model is resolved from the Koin scope of the parent's context for each
        // holder.
        val vm = parent.context.getScope().get<PrivorioItemVM>()
        return PrivorioItemVH(
            vm.createBinding(parent),
            vm
        )
    }

    private class DiffCallback : UniversalDiffCallback<PrivorioWrapper>() {
        override fun getChangePayload(
            oldItem: PrivorioWrapper,
            newItem: PrivorioWrapper
        ): Any? = mutableSetOf<Payload>().apply { add(Payload(1)) }
    }

    /**
     * A data class, so equal types compare equal and collapse to one entry in a payload Set.
     */
    data class Payload(private val type: Int)
}
