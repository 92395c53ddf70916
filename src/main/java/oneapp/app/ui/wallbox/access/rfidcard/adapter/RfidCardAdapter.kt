package oneapp.app.ui.wallbox.access.rfidcard.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import app.listitems.RfidCardItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class RfidCardAdapter : UniversalAdapter<RfidCardItemWrapper>(RfidCardDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<RfidCardItemWrapper> {
        val context = parent.context
        // The Koin scope lookup needs a ComponentCallbacks. Order matters: an Activity is itself a
        // ContextThemeWrapper, so the direct check must come first. A wrapper is unwrapped only
        // one level, and the cast throws if its base is not a ComponentCallbacks either.
        val koinComponent = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        val koinScope = koinComponent.getScope()
        val itemViewModel: RfidCardItemBaseVM = koinScope.get<RfidCardItemVM>()
        return RfidCardItemVH(
            itemViewModel.createBinding(parent),
            itemViewModel
        )
    }

    /**
     * By implementing onBindViewHolder with payloads, we can bind partial data to the view holder.
     */
    override fun onBindViewHolder(
        holder: UniversalViewHolder<RfidCardItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // If payloads are not empty
        if (payloads.isEmpty().not()) {
            //Payloads isn't empty. It means that the pass argument is a Payload
            val newPayloads = payloads.firstOrNull { it is Set<*> && it.isNotEmpty() }
            // Only the container type is checked here. The elements are assumed to be Payload, as
            // RfidCardDiffCallback produces.
            val checkPayloadType = newPayloads as? Set<Payload>
            if (checkPayloadType == null) {
                //If the payload list contains no non-empty Set, run original onBindViewHolder
                super.onBindViewHolder(holder, position, payloads)
            } else {
                //If the payload set contains the payload type, run shouldUpdate
                checkPayloadType.forEach {
                    // A result of false asks for a full bindItem. A result of null, for
                    // example when the holder is not an RfidCardItemVH, falls back to the normal
                    // bind. That fallback runs once per payload entry.
                    val returnPayload = (holder as? RfidCardItemVH)?.shouldUpdate(items[position], it)
                    if (returnPayload == false) {
                        //If shouldUpdate returns false, that is an indicator that we need to run bindItem
                        (holder as? RfidCardItemVH)?.bindItem(items[position])
                    } else if (returnPayload == null) {
                        //The holder can't handle payloads, run original onBindViewHolder
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }
        } else {
            //PLayloads is empty, run original onBindViewHolder
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    /**
     * Logic to compare items when items are updated.
     * You can now return a Payload object and that object will be passed into
     * onBindViewHolder(holder, position, payloads)
     * so that we can apply targeted update to item view.
     */
    private class RfidCardDiffCallback : UniversalDiffCallback<RfidCardItemWrapper>() {
        /**
         * Every content change yields the same single Payload(1), so changed items always take the
         * partial-update path instead of a full rebind.
         */
        override fun getChangePayload(
            oldItem: RfidCardItemWrapper,
            newItem: RfidCardItemWrapper
        ): Any? =
            mutableSetOf<Payload>().apply { add(Payload(1)) }
    }
    /**
     * This is a data class so payloads compare by type. Two Payload(1) values added to one Set
     * collapse into a single entry.
     */
    data class Payload(private val type: Int)
}
