/*
 * Recycler adapter for consent rows in which each view holder gets its own ConsentItemVM, taken
 * from the scope of the component behind the parent's context. The diff callback attaches a set
 * with one CONSENT_ITEM payload to every changed item. onBindViewHolder passes each payload in
 * that set to the holder's shouldUpdate and falls back to a bind when the holder does not handle
 * it.
 */
package com.melneren.oneapp.ui.consents.details.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.consent.ConsentItemWrapper
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class ConsentItemsAdapter : UniversalAdapter<ConsentItemWrapper>(ConsentDiffCallback()) {



    /**
     * Theme wrappers are unwrapped one level only: if their baseContext is not ComponentCallbacks,
     * the cast throws, and a context that is not a ContextWrapper throws TypeCastException.
     */
    private fun resolveViewModel(parent: ViewGroup): ConsentItemVM {
        // Unwraps themed contexts to reach the component that owns the scope
        val scope = when (val context = parent.context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context::class.java} cannot be cast to ComponentCallbacks")
        }.getScope()
        return scope.get(ConsentItemVM::class, null, null)
    }

    private class ConsentDiffCallback : UniversalDiffCallback<ConsentItemWrapper>() {
        /**
         * The set always holds one payload, so the null branch is never taken.
         */
        override fun getChangePayload(oldItem: ConsentItemWrapper, newItem: ConsentItemWrapper): Any? {
            val payloads = mutableSetOf<ConsentPayloadObject>()
            payloads.add(ConsentPayloadObject(ConsentPayloadType.CONSENT_ITEM))
            return if (payloads.isEmpty()) null else payloads
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<ConsentItemWrapper> {
        val viewModel = resolveViewModel(parent)
        return ConsentVH(viewModel.createBinding(parent), viewModel)
    }

    override fun onBindViewHolder(holder: UniversalViewHolder<ConsentItemWrapper>, position: Int, payloads: MutableList<Any>) {
        // Only the first non-empty Set is used. For example, [{CONSENT_ITEM}] gives one
        // shouldUpdate call: null falls back to super, false calls holder.bind, and true leaves
        // the update to the holder.
        val payloadSet: Set<ConsentPayloadObject>? = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<ConsentPayloadObject>
        if (payloads.isNotEmpty() && payloadSet != null) {
            payloadSet.forEach {
                val wasHandled =  (holder as? ConsentVH)?.shouldUpdate(items[position], it)
                when {
                    wasHandled == null -> super.onBindViewHolder(holder, position, payloads)
                    wasHandled == false -> holder.bind(items[position])
                    wasHandled == true -> {
                        // already handled by the payload binding
                    }
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    data class ConsentPayloadObject(val type: ConsentPayloadType, val objectId: String? = null)

    enum class ConsentPayloadType{
        CONSENT_ITEM
    }


}
