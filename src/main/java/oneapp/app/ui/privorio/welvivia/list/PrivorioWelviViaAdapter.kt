/*
 * Paging adapter for WelviViaItemWrapper rows that updates a row in place when it can.
 * ItemDiffCallback emits a set holding a WelviViaItemPayload when the old and new items share a
 * type. onBindViewHolder finds that payload and passes it to the holder's shouldUpdate, and falls
 * back to a full bind otherwise. Each holder gets a view model chosen by view type from the scope
 * reached through the parent's context, and that view model makes the binding.
 */
package oneapp.app.ui.privorio.welvivia.list

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import welviVia.WelviViaItemWrapper

import kotlin.TypeCastException

import oneapp.app.ui.privorio.welvivia.list.items.WelviViaItemBaseVM
import oneapp.app.ui.privorio.welvivia.list.items.ChargingSessionItemVM
import oneapp.app.ui.privorio.welvivia.list.items.TotalConsumptionItemVM
import oneapp.design.widgets.universalrecycler.UniversalPagingDataAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

import app.koin2.getScope

class PrivorioWelviViaAdapter(override val lifecycle: Lifecycle) :
    UniversalPagingDataAdapter<WelviViaItemWrapper>(ItemDiffCallback()) {

    /**
     * Applies a WelviViaItemPayload to the holder when one is present; every other case
     * falls back to a bind.
     */
    override fun onBindViewHolder(holder: UniversalViewHolder<WelviViaItemWrapper>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // The payload can arrive by itself or inside the Set that getChangePayload returns, so
            // the sets are flattened for a second search. For example, payloads
            // [{WelviViaItemPayload(CHARGING_SESSION_ENTRY)}] fails the first search and matches
            // in the flattened one.
            val itemPayload = payloads.firstOrNull { it is WelviViaItemPayload} ?: payloads.filterIsInstance<Set<*>>().flatten().firstOrNull { it is WelviViaItemPayload }
            if (itemPayload != null) {
                val item = getItem(position)
                // getItem can return null for this position. With no item to apply the payload to,
                // the row is fully bound.
                if (item != null) {
                    // A null result, such as from a holder that is not a PrivorioWelviViaVH,
                    // leads to a full rebind instead.
                    val payloadHandled = (holder as? PrivorioWelviViaVH)?.shouldUpdate(item, itemPayload as WelviViaItemPayload)
                    if (payloadHandled == null) {
                        super.onBindViewHolder(holder, position)
                    }
                } else {
                    super.onBindViewHolder(holder, position)
                }
            } else {
                // Other payloads go to the base class unchanged. These include the empty set
                // produced when the item types differed.
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<WelviViaItemWrapper> {
        val viewModel = createViewModel(parent, viewType)
        val viewDataBinding = viewModel.createBinding(parent)

        return PrivorioWelviViaVH(viewDataBinding, viewModel)
    }

    private fun createViewModel(parent: ViewGroup, viewType: Int): WelviViaItemBaseVM {
        // viewType is read as a WelviViaItemType ordinal. Out-of-range values, LOADING and
        // ERROR all reach the exception.
        return when (WelviViaItemType.values().getOrNull(viewType)) {
            WelviViaItemType.TOTAL_CONSUMPTION_HEADER -> {
                val callbacks: ComponentCallbacks = parent.context.asCallbacks()
                callbacks.getScope().get<TotalConsumptionItemVM>()
            }
            WelviViaItemType.CHARGING_SESSION_ENTRY -> {
                val callbacks: ComponentCallbacks = parent.context.asCallbacks()
                callbacks.getScope().get<ChargingSessionItemVM>()
            }
            else -> throw UnsupportedOperationException("missing type")
        }
    }

    // Resolves the component callbacks of a context, unwrapping wrapper contexts where needed.
    private fun Context.asCallbacks(): ComponentCallbacks = when {
        // This branch is checked first, so a context that is itself ComponentCallbacks is returned
        // as is. The wrapper branches unwrap one level only, and a base context that isn't
        // ComponentCallbacks throws ClassCastException from the cast.
        this is ComponentCallbacks -> this
        this is ContextThemeWrapper -> baseContext as ComponentCallbacks
        this is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
        this is ContextWrapper -> baseContext as ComponentCallbacks
        else -> throw TypeCastException("Context ${this.javaClass} cannot be cast to ComponentCallbacks")
    }

    private class ItemDiffCallback : UniversalDiffCallback<WelviViaItemWrapper>() {
        /**
         * This always returns a set, which is empty when the item types differ. Example: old and
         * new both CHARGING_SESSION_ENTRY give {WelviViaItemPayload(CHARGING_SESSION_ENTRY)},
         * while old TOTAL_CONSUMPTION_HEADER and new CHARGING_SESSION_ENTRY give an empty set.
         */
        override fun getChangePayload(oldItem: WelviViaItemWrapper, newItem: WelviViaItemWrapper): Any {
            return mutableSetOf<Any>().apply {
                if (newItem.getItem().resolveItemType() == oldItem.getItem().resolveItemType()) {
                    add(WelviViaItemPayload(type = newItem.getItem().resolveItemType()))
                }
            }
        }
    }

    data class WelviViaItemPayload(val type: WelviViaItemType)
}
