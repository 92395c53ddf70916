/*
 * Builds map search rows by resolving a view model for each view type and pairing it with its
 * binding in UnifiedMapSearchItemVH. The diff callback tags every changed item with a RESULT
 * payload, so changed rows reach onBindViewHolder with a non-empty payload list. There, the holder
 * decides whether to handle the partial update itself, rebind fully, or leave it to the base
 * adapter.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter

import android.view.ViewGroup
import app.koin2.getScope
import app.ui.items.UnifiedMapSearchItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class UnifiedMapSearchAdapter : UniversalAdapter<UnifiedMapSearchItemWrapper>(PayloadDiffCallback()) {

    private class PayloadDiffCallback : UniversalDiffCallback<UnifiedMapSearchItemWrapper>() {

        override fun getChangePayload(
            oldItem: UnifiedMapSearchItemWrapper,
            newItem: UnifiedMapSearchItemWrapper,
        ): Any? {
            // Old and new items are not compared. Every change gets the same one-element set, so
            // the payload never says which field changed.
            return mutableSetOf(Payload(UnifiedMapSearchItemType.RESULT))
        }
    }

    /**
     * Being a data class, two payloads with the same type are equal.
     */
    data class Payload(private val type: UnifiedMapSearchItemType)

    // View types: 1 = search item, 2 = title, 3 = my destinations item
    private fun createViewModel(
        parent: ViewGroup,
        viewType: Int,
    ): UnifiedMapSearchBaseVM {
        /**
         * Each view model comes from the scope found through the parent's context; any view type
         * other than 1, 2 or 3 throws.
         */
        return when (viewType) {
            1 -> getScope(parent.context).get<UnifiedMapSearchItemVM>()
            2 -> getScope(parent.context).get<UnifiedMapSearchTitleVM>()
            3 -> getScope(parent.context).get<UnifiedMapSearchAlbeLioItemVM>()
            else -> throw UnsupportedOperationException("missing type")
        }
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<UnifiedMapSearchItemWrapper>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty list asks for a full bind, which the base adapter performs.
        if (payloads.isNotEmpty()) {
            val updates =
                payloads.firstOrNull { granular -> granular is Set<*> && granular.isNotEmpty() } as? Set<Payload>

            if (updates != null) {
                updates.forEach { granular ->
                    val contentItem = holder as? UnifiedMapSearchItemVH
                    // A holder of another class gives a null contentItem, so handle is null and
                    // the base adapter binds it.
                    val handle = contentItem?.shouldUpdate(items[position], granular)

                    // true means the holder has handled the update, false rebinds the holder from
                    // items[position], and null hands the original payloads to the base adapter.
                    when (handle) {
                        false -> {
                            contentItem?.bind(items[position])
                        }

                        null -> {
                            super.onBindViewHolder(holder, position, payloads)
                        }

                        true -> Unit
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UniversalViewHolder<UnifiedMapSearchItemWrapper> {
        // The view model creates the binding, and the holder keeps both together.
        val vm = createViewModel(parent, viewType)
        return UnifiedMapSearchItemVH(vm.createBinding(parent), vm)
    }
}
