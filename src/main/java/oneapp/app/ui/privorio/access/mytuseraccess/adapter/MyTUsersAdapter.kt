/*
 * Recycler adapter for user rows. Each new row gets its view model from the dependency scope
 * reached through the parent's context. The diff callback tags every changed item pair with a set
 * holding one Payload. onBindViewHolder uses that set to choose between a full rebind, a partial
 * bindItem, or doing nothing.
 */
package oneapp.app.ui.privorio.access.mytuseraccess.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import privorio.MyTUserItemWrapper

@StabilityInferred(parameters = 1)
class MyTUsersAdapter : UniversalAdapter<MyTUserItemWrapper>(MyTUserDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<MyTUserItemWrapper> {
        val context: Context = parent.context
        // The context may be a wrapper around the actual ComponentCallbacks owner
        val callbacks: ComponentCallbacks = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        // The view model fetched from the scope creates the binding for this parent and is then
        // handed to the holder together with it.
        return (callbacks.getScope().get(MyTUserItemVM::class, null, null) as MyTUserItemVM)
                .let { MyTUserItemVH(it.createBinding(parent), it) }
    }

    override fun onBindViewHolder(holder: UniversalViewHolder<MyTUserItemWrapper>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list asks for a full bind, as for new rows.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first non-empty Set in the list is used. Payloads that are not Sets, or are
        // empty Sets, lead to a full bind.
        when (val set = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<Payload>) {
            null -> super.onBindViewHolder(holder, position, payloads)
            else -> set.forEach {
                // For diff-generated sets this loop runs once, for Payload(1). A true result
                // leaves the row as it is, false rebinds it through bindItem, and a null result,
                // as when the holder is not a MyTUserItemVH, falls back to a full bind.
                when ((holder as? MyTUserItemVH)?.shouldUpdate(items[position], it)) {
                    true -> {
                    }
                    false -> (holder as? MyTUserItemVH)?.bindItem(items[position])
                    null -> super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    /**
     * As a data class, Payload is compared by type, so equal Payloads count only once in a set.
     */
    @StabilityInferred(parameters = 1)
    data class Payload(private val type: Int)

    private class MyTUserDiffCallback : UniversalDiffCallback<MyTUserItemWrapper>() {

        /**
         * Every changed pair reports the same one-element set, so the adapter cannot tell which
         * field changed.
         */
        override fun getChangePayload(oldItem: MyTUserItemWrapper, newItem: MyTUserItemWrapper): Any = linkedSetOf(Payload(1))
    }
}
