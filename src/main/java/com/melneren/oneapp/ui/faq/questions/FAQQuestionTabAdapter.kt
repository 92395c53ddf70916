/*
 * Feeds FAQ question rows to a RecyclerView. Each new row gets its view model from the dependency
 * scope of the component that owns the parent's context, and is wrapped in FAQQuestionTabItemVH.
 * The diff callback attaches a set holding ItemChangedPayload to every changed item.
 * onBindViewHolder then routes that payload through the holder's shouldUpdate to choose a partial
 * rebind, a full bind, or nothing.
 */
package com.melneren.oneapp.ui.faq.questions

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup


import app.koin2.getScope

import kotlin.TypeCastException

import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class FAQQuestionTabAdapter : UniversalAdapter<FAQQuestionTabItemWrapper>(ItemDiffCallback()) {

    private class ItemDiffCallback : UniversalDiffCallback<FAQQuestionTabItemWrapper>() {
        /**
         * After the add the set always holds ItemChangedPayload, so the null branch is never taken
         * and every change arrives as a payload bind.
         */
        override fun getChangePayload(oldItem: FAQQuestionTabItemWrapper,
                                      newItem: FAQQuestionTabItemWrapper): Any? =
                LinkedHashSet<Any>().run {
                    add(ItemChangedPayload)
                    if (isEmpty()) null else this
                }
    }

    /**
     * A theme wrapper or ContextWrapper is unwrapped by one level only, and its base context is
     * cast directly, so a base that is not ComponentCallbacks throws a cast exception.
     */
    private fun resolveViewModel(parent: ViewGroup) = parent.context.run {
        // The item view model is resolved from the component owning this context
        val componentCallbacks: ComponentCallbacks = when (this) {
            is ComponentCallbacks -> this
            is ContextThemeWrapper -> baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
            is ContextWrapper -> baseContext as ComponentCallbacks
            else -> throw TypeCastException(
                    "Context ${this::class.java} cannot be cast to ${ComponentCallbacks::class.java.simpleName}"
            )
        }
        getScope(componentCallbacks).get(FAQQuestionTabItemVM::class, null, null) as FAQQuestionTabItemVM
    }

    override fun onBindViewHolder(holder: UniversalViewHolder<FAQQuestionTabItemWrapper>,
                                  position: Int,
                                  payloads: MutableList<Any>) {
        // With no payload the base adapter does a full bind, as for a fresh row.
        if (payloads.isEmpty()) return super.onBindViewHolder(holder, position, payloads)
        (payloads.firstOrNull {
            it is Set<*> && it.isNotEmpty()
        } as Set<*>?)?.also { set ->
            for (item in set) {
                (holder as? FAQQuestionTabItemVH)?.let {
                    // false rebinds just the item, null falls back to the base full bind, and true
                    // leaves the row as it is.
                    when (it.shouldUpdate(items[position], item as ItemChangedPayload)) {
                        false -> it.bindItem(items[position])
                        null -> {
                            super.onBindViewHolder(holder, position, payloads)
                        }
                        // true case intentionally blank
                        true -> Unit
                    }
                } ?: run {
                    // Any other holder type gets the base bind, once for each element of the set.
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        } ?: run {
            // Reached when the payloads hold no non-empty set.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): UniversalViewHolder<FAQQuestionTabItemWrapper> =
            resolveViewModel(parent).run {
                FAQQuestionTabItemVH(createBinding(parent), this)
            }

    object ItemChangedPayload

}
