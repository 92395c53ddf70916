/*
 * Feeds data privacy items into a recycler list. Each row is built from a holder and a view model
 * taken from a dependency scope tied to the parent view's context. The diff callback attaches a
 * set of payload objects to every changed item. onBindViewHolder passes those payloads to the
 * holder's shouldUpdate and falls back to the base adapter's bind when there is no usable payload
 * set or no answer.
 */
package com.melneren.oneapp.ui.dataprivacyportal.privacy.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import app.privacy2.DataPrivacyItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class DataPrivacyAdapter :
    UniversalAdapter<DataPrivacyItemWrapper>(DataPrivacyDiffCallback()) {

    /**
     * A context that already implements ComponentCallbacks, such as an activity, is used as is.
     * Otherwise exactly one wrapper layer is unwrapped, and the cast throws if that base context
     * still isn't ComponentCallbacks.
     */
    private fun createViewModel(p: ViewGroup): DataPrivacyItemVM {
        val cx = p.context
        val componentCallbacks = when (cx) {
            is ComponentCallbacks -> cx
            is ContextThemeWrapper -> cx.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> cx.baseContext as ComponentCallbacks
            is ContextWrapper -> cx.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${cx::class.java} cannot be cast to ComponentCallbacks")
        }

        // The view model is resolved from the scope attached to those callbacks rather than
        // constructed here.
        return componentCallbacks.getScope().get<DataPrivacyItemVM>(DataPrivacyItemVM::class, null, null)
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<DataPrivacyItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            payloads.isNotEmpty() -> {
                // Only the first non-empty Set among the payloads is used and other payload kinds
                // are ignored. If there is no such set, the elvis operator below does a full bind
                // through the base adapter.
                val payLoadSet =
                    payloads.firstOrNull { it is Set<*> && it.isNotEmpty() } as? Set<DataPrivacyPayloadObject>
                payLoadSet?.forEach { payload ->
                    when ((holder as? DataPrivacyVehicleVH)?.shouldUpdate(
                        items[position],
                        payload
                    )
                    ) {
                        // The holder has handled the payload itself, so nothing more is done.
                        true -> {
                        }
                        false -> {
                            (holder as? DataPrivacyVehicleVH)?.bindItem(items[position])
                        }
                        // A null result also occurs when the holder isn't a DataPrivacyVehicleVH,
                        // and the base bind then runs once for each payload in the set.
                        null -> {
                            super.onBindViewHolder(holder, position, payloads)
                        }
                    }
                } ?: super.onBindViewHolder(holder, position, payloads)
            }
            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            UniversalViewHolder<DataPrivacyItemWrapper> {
        val viewModel = createViewModel(parent)
        val binding = viewModel.createBinding(parent)
        return DataPrivacyVehicleVH(
            binding,
            viewModel
        )
    }

    /**
     * For every pair the base callback reports as changed, this returns a one-element set holding
     * a PRIVACY_ITEM payload, which is the Set that onBindViewHolder looks for.
     */
    private class DataPrivacyDiffCallback : UniversalDiffCallback<DataPrivacyItemWrapper>() {
        override fun getChangePayload(
            oldItem: DataPrivacyItemWrapper,
            newItem: DataPrivacyItemWrapper
        ): Any? {
            val payloads = mutableSetOf<DataPrivacyPayloadObject>()
            payloads.add(DataPrivacyPayloadObject(DataPrivacyPayloadType.PRIVACY_ITEM))
            return payloads.ifEmpty { null }
        }
    }

    /**
     * Differentiates between types of payload objects
     *
     */
    enum class DataPrivacyPayloadType {
        PRIVACY_ITEM
    }

    /**
     * Because this is a data class, payloads with the same type and objectId count as one entry in
     * a payload set.
     */
    data class DataPrivacyPayloadObject(
        val type: DataPrivacyPayloadType,
        val objectId: String? = null,
    )


}
