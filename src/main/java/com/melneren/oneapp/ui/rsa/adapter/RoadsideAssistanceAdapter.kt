/*
 * Supplies roadside assistance rows to a recycler list. onCreateViewHolder chooses a row view
 * model by the view type's enum ordinal, builds its binding and wraps both in a
 * RoadsideAssistanceItemVH. When two rows are compared, the diff callback returns a set of
 * RoadsideAssistancePayload entries naming the row kind if the old and new items share it.
 * onBindViewHolder passes each entry to the holder's shouldUpdate, which picks a partial update, a
 * full bind or the base adapter's handling.
 */
package com.melneren.oneapp.ui.rsa.adapter

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.koin2.getScope
import listitems.RoadsideAssistanceItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class RoadsideAssistanceAdapter : UniversalAdapter<RoadsideAssistanceItemWrapper>(
    RoadsideAssistanceDiffCallback()
) {

    override fun onBindViewHolder(
        holder: UniversalViewHolder<RoadsideAssistanceItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only a non-empty Set among the payloads is read as this adapter's payload; any other
        // payload shape falls through to the base adapter's binding at the end.
        if (payloads.isNotEmpty()) {
            val payload = payloads.firstOrNull {
                it is Set<*> && it.isNotEmpty()
            } as? Set<RoadsideAssistancePayload>
            if (payload != null) {
                payload.forEach {
                    // For each entry, true means the holder handled it and nothing more is done,
                    // and false makes the adapter fully bind the current item. Null, which also
                    // comes back when the holder is not a RoadsideAssistanceItemVH, passes the
                    // whole payload list to the base adapter.
                    val result =
                        (holder as? RoadsideAssistanceItemVH)?.shouldUpdate(items[position], it)
                    when {
                        result == false -> (holder as RoadsideAssistanceItemVH).bind(
                            items[position]
                        )
                        result == null -> super.onBindViewHolder(holder, position, payloads)
                    }
                }
                // Returning here stops the base adapter from binding the row a second time once
                // the payloads have been handled.
                return
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<RoadsideAssistanceItemWrapper> {
        val viewModel = createItemViewModel(parent, viewType)
        val binding = viewModel.createBinding(parent)
        return RoadsideAssistanceItemVH(binding, viewModel)
    }

    /**
     * The view type is used as an index into RoadsideAssistanceItemType.values(), so 1 gives PHONE
     * and resolves RoadsideAssistancePhoneItemVM. Reordering the enum changes which view model
     * each view type gets, and a value outside 0 to 3 throws.
     */
    private fun createItemViewModel(parent: ViewGroup, viewType: Int): RoadsideAssistanceBaseItemVM {
        val type = RoadsideAssistanceItemType.values()[viewType]
        val viewModel: RoadsideAssistanceBaseItemVM = when (type) {
            RoadsideAssistanceItemType.TITLE_DESCRIPTION -> {
                parent.context.toComponentCallbacks().getScope()
                    .get(RoadsideAssistanceTitleDescriptionItemVM::class, null, null)
            }
            RoadsideAssistanceItemType.WEBSITE -> {
                parent.context.toComponentCallbacks().getScope()
                    .get(RoadsideAssistanceWebsiteItemVM::class, null, null)
            }
            RoadsideAssistanceItemType.COST_AND_TERMS -> {
                parent.context.toComponentCallbacks().getScope()
                    .get(RoadsideAssistanceCostsAndTermsItemVM::class, null, null)
            }
            RoadsideAssistanceItemType.PHONE -> {
                parent.context.toComponentCallbacks().getScope()
                    .get(RoadsideAssistancePhoneItemVM::class, null, null)
            }
        }
        return viewModel
    }

    // Unwraps the context to the component that provides the item view models.
    private fun Context.toComponentCallbacks(): ComponentCallbacks = when (this) {
        is ComponentCallbacks -> this
        is ContextThemeWrapper -> baseContext as ComponentCallbacks
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
        is ContextWrapper -> baseContext as ComponentCallbacks
        else -> throw TypeCastException("Context $javaClass cannot be cast to ComponentCallbacks")
    }

    private class RoadsideAssistanceDiffCallback : UniversalDiffCallback<RoadsideAssistanceItemWrapper>() {
        override fun getChangePayload(
            oldItem: RoadsideAssistanceItemWrapper,
            newItem: RoadsideAssistanceItemWrapper
        ): Any? {
            val payloads = LinkedHashSet<RoadsideAssistancePayload>()
            val newValue = newItem.item
            val oldValue = oldItem.item
            if (newValue is RoadsideAssistanceItemPayload.TitleAndDescription &&
                    oldValue is RoadsideAssistanceItemPayload.TitleAndDescription) {
                payloads.add(RoadsideAssistancePayload(RoadsideAssistanceItemType.TITLE_DESCRIPTION))

            }
            if (newValue is RoadsideAssistanceItemPayload.Website &&
                    oldValue is RoadsideAssistanceItemPayload.Website) {
                payloads.add(RoadsideAssistancePayload(RoadsideAssistanceItemType.WEBSITE))
            }

            if (newValue is RoadsideAssistanceItemPayload.Phone &&
                    oldValue is RoadsideAssistanceItemPayload.Phone) {
                payloads.add(RoadsideAssistancePayload(RoadsideAssistanceItemType.PHONE))
            }

            if (newValue is RoadsideAssistanceItemPayload.CostsAndTerms &&
                    oldValue is RoadsideAssistanceItemPayload.CostsAndTerms) {
                payloads.add(RoadsideAssistancePayload(RoadsideAssistanceItemType.COST_AND_TERMS))
            }
            // An empty set becomes null, so no set reaches onBindViewHolder and that row goes
            // through the base adapter's binding. For example, an old Phone with a new Website
            // adds nothing and returns null, while an old Phone with a new Phone returns a set
            // holding Payload(type=PHONE).
            return if (payloads.isEmpty()) {
                null
            } else {
                payloads
            }
        }
    }


    /**
     * Names which row kind changed. Equality comes only from type, so the diff callback's
     * LinkedHashSet holds at most one entry per kind.
     */
    data class RoadsideAssistancePayload(
        val type: RoadsideAssistanceItemType
    ) {
        override fun toString(): String = "Payload(type=$type)"
    }
}
