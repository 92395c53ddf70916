/*
 * Supplies LearnMoreItemWrapper rows to a RecyclerView. Each row gets a LearnMoreItemVM from the
 * Koin scope of the view's context, and a LearnMoreVH holding the binding made from it. For a
 * changed item, the diff callback returns a set holding one LEARN_MORE_ITEM payload.
 * onBindViewHolder reads that set to choose between rebinding the row, leaving it alone or using
 * the base adapter's bind.
 */
package com.melneren.oneapp.ui.tallatra.learnmore.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.ui.tallatra.learnmore.adapter.viewmodel.LearnMoreItemVM
import app.koin2.getScope
import learnmore.LearnMoreItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class LearnMoreAdapter : UniversalAdapter<LearnMoreItemWrapper>(LearnMoreDiffCallback()) {

    /**
     * Only one kind exists, so every payload set carries LEARN_MORE_ITEM.
     */
    enum class LearnMorePayloadType {
        LEARN_MORE_ITEM,
    }

    data class LearnMorePayloadObject(
        val type: LearnMorePayloadType,
    )

    private fun createViewModel(parent: ViewGroup):
        BaseRecyclerViewModelWithPayload<LearnMoreItemWrapper, LearnMorePayloadObject, ViewDataBinding> {
        /**
         * Branch order matters: an Activity is both ComponentCallbacks and a ContextWrapper and is
         * used as is, while a wrapper branch unwraps just one level and throws ClassCastException
         * if that base context is not ComponentCallbacks.
         */
        val context = parent.context
        // Resolves the ComponentCallbacks behind the view's context to reach the dependency container
        val callbacks: ComponentCallbacks = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        /**
         * The view model comes from the Koin scope reached through the context, and the view
         * holder below shares this one instance with its binding.
         */
        return callbacks.getScope().get(LearnMoreItemVM::class, null, null)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UniversalViewHolder<LearnMoreItemWrapper> {
        // A view model is fetched for each holder created, and its createBinding builds the row
        // binding passed with it to LearnMoreVH.
        val viewModel = createViewModel(parent)
        return LearnMoreVH(viewModel.createBinding(parent), viewModel)
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<LearnMoreItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Takes the first non-empty Set among the payloads; if none exists, the else branch
            // below does the base adapter's bind.
            val payloadObjects = payloads.firstOrNull {
                it is Set<*> && it.isNotEmpty() } as? Set<LearnMorePayloadObject>

            if (payloadObjects != null) {
                payloadObjects.forEach {
                    // For the set {LEARN_MORE_ITEM} the loop runs once: false rebinds
                    // items[position] through bindItem, true leaves the row unchanged, and a
                    // holder that is not a LearnMoreVH gets the base bind.
                    when ((holder as? LearnMoreVH)?.shouldUpdate(items[position], it)) {
                        false -> (holder as? LearnMoreVH)?.bindItem(items[position])
                        true -> { /* no operation */ }
                        null -> super.onBindViewHolder(holder, position, payloads)
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private class LearnMoreDiffCallback : UniversalDiffCallback<LearnMoreItemWrapper>() {
        override fun getChangePayload(oldItem: LearnMoreItemWrapper, newItem: LearnMoreItemWrapper): Any? {
            // Returns a one-element set holding LEARN_MORE_ITEM for each pair it is asked about.
            val payloads = mutableSetOf<LearnMorePayloadObject>()

            payloads.add(
                LearnMorePayloadObject(LearnMorePayloadType.LEARN_MORE_ITEM),
            )

            return payloads.takeIf { it.isNotEmpty() }
        }
    }
}
