/*
 * Recycler adapter for the subscription management list. onCreateViewHolder resolves a row view
 * model through Koin for each view type and pairs it with its binding in a ManageSubscriptionVH.
 * Changed items carry a payload set from the diff callback. onBindViewHolder then lets the holder
 * handle each payload, rebind, or fall back to the base full bind.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import managesubscription.ManageSubscriptionItemWrapper
import managesubscription.ManageSubscriptionViewModel
import managesubscription.TrialSubscriptionViewModel
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import org.koin.android.ext.android.get

class ManageSubscriptionAdapter : UniversalAdapter<ManageSubscriptionItemWrapper>(ManageSubscriptionDiffCallback()) {

    private class ManageSubscriptionDiffCallback : UniversalDiffCallback<ManageSubscriptionItemWrapper>() {
        /**
         * The set always holds one TRIAL_SUBSCRIPTION_ITEM object, so takeIf never yields null and
         * every content change arrives as a payload rather than a full rebind.
         */
        override fun getChangePayload(oldItem: ManageSubscriptionItemWrapper, newItem: ManageSubscriptionItemWrapper): Any? =
            setOf(
                ManagePayloadObject(ManagePayloadType.TRIAL_SUBSCRIPTION_ITEM),
            ).takeIf { it.isNotEmpty() }
    }

    override fun onBindViewHolder(holder: UniversalViewHolder<ManageSubscriptionItemWrapper>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Uses the first non-empty Set<ManagePayloadObject> in the list and handles each of
            // its objects in turn; other payload kinds are skipped.
            payloads.filterIsInstance<Set<ManagePayloadObject>>().firstOrNull { it.isNotEmpty() }?.forEach {
                val vh = holder as? ManageSubscriptionVH
                val rebind = vh?.shouldUpdate(items[position], it)
                // shouldUpdate true means the holder already applied the change, false asks for a
                // plain bind, and null (holder not a ManageSubscriptionVH) hands off to the base
                // bind.
                when (rebind) {
                    false -> vh?.bind(items[position])
                    null -> super.onBindViewHolder(holder, position, payloads)
                    true -> {}
                }
            } ?: super.onBindViewHolder(holder, position, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<ManageSubscriptionItemWrapper> {
        // viewType is used as an ordinal; a value outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        val viewTypes = ManageSubscriptionViewType.values()[viewType]
        // Each branch resolves a view model via Koin from the component behind the parent's
        // context; the cast fails only if it isn't a BaseRecyclerViewModelWithPayload, as generics
        // are erased.
        @Suppress("UNCHECKED_CAST")
        val viewModel = when (viewTypes) {
            ManageSubscriptionViewType.HEADER -> {
                parent.context.componentCallbacks().get<SubscriptionHeaderActions>()
            }
            ManageSubscriptionViewType.TITLE -> {
                parent.context.componentCallbacks().get<SubscriptionTitleItemSource>()
            }
            ManageSubscriptionViewType.EXTERNAL -> {
                parent.context.componentCallbacks().get<ClickableSubscriptionItem>()
            }
            ManageSubscriptionViewType.MANAGE -> {
                parent.context.componentCallbacks().get<ManageSubscriptionViewModel>()
            }
            ManageSubscriptionViewType.ADD -> {
                parent.context.componentCallbacks().get<TrialSubscriptionViewModel>()
            }
        } as BaseRecyclerViewModelWithPayload<ManageSubscriptionItemWrapper, ManagePayloadObject, ViewDataBinding>
        return ManageSubscriptionVH(viewModel.createBinding(parent) as ViewDataBinding, viewModel)
    }

    /**
     * Compared by type and objectId; the diff callback never sets objectId.
     */
    data class ManagePayloadObject(
        val type: ManagePayloadType,
        val objectId: String? = null
    )

    enum class ManagePayloadType {
        TRIAL_SUBSCRIPTION_ITEM
    }
}

// Finds the component used for dependency lookups, unwrapping wrapped contexts.
private fun Context.componentCallbacks(): ComponentCallbacks = when (this) {
    is ComponentCallbacks -> this
    is ContextThemeWrapper -> baseContext as ComponentCallbacks
    is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
    is ContextWrapper -> baseContext as ComponentCallbacks
    else -> throw TypeCastException("Context ${this.javaClass} cannot be cast to ComponentCallbacks")
}
