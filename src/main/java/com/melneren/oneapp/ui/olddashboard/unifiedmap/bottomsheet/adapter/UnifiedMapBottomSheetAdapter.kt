/*
 * Builds the rows of a map bottom sheet in a RecyclerView: each view type gets its own item view
 * model, taken from the dependency scope of the hosting component, and that model creates the
 * row's view binding. A diff callback attaches a change payload when an old and a new row share a
 * type. The bind override uses that payload to ask the holder whether a partial update is enough.
 * Otherwise it rebinds the whole item or falls back to the base adapter's normal binding.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetActionItemsItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetAddressItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetContactOperatorInfoItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetErrorItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetGalleryVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetInfoItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetLoadingItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetMessageItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetOpeningHoursDayItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetOpeningHoursTitleItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetOperatorDetailsInfoItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetParkTimeItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetPlugsItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetReviewItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetStatusItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetTitleItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetUserRatingItemVM

import kotlin.TypeCastException

import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

import app.dashboard.bottomsheet.ItemWrapper
import app.koin2.getScope

/**
 * Extends UniversalAdapter with ItemDiffCallback, so list updates go through getChangePayload
 * below and reach onBindViewHolder with payloads.
 */
class UnifiedMapBottomSheetAdapter : UniversalAdapter<ItemWrapper>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<ItemWrapper> {
        // The view model comes first because it inflates the binding, and the holder keeps both so
        // later binds can reuse the same model.
        val itemViewModel = createItemViewModel(parent, viewType)
        val view = itemViewModel.createBinding(parent)
        return UnifiedMapBottomSheetItemVH(view, itemViewModel)
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<ItemWrapper>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means RecyclerView asked for a full bind, so the base adapter
        // handles it unchanged.
        if (payloads.isNotEmpty()) {
            // Only the first non-empty Set is used. In the shown diff callback that set holds at
            // most one object, because one is added only when the types match.
            payloads.firstOrNull { it is Set<*> && it.isNotEmpty() }?.let { payload ->
                for (obj in payload as Set<UnifiedMapBottomSheetPayloadObject>) {
                    // The result is null when the holder is not a UnifiedMapBottomSheetItemVH.
                    // Otherwise it is whatever shouldUpdate reports for this item and payload
                    // object.
                    val okBindStatus: Boolean? = (holder as? UnifiedMapBottomSheetItemVH)?.shouldUpdate(items[position], obj)
                    // True leaves the holder as it is, false rebinds the whole item through the
                    // holder, and null hands the bind back to the base adapter.
                    when (okBindStatus) {
                        true -> {
                            // bind ok
                        }

                        false -> {
                            (holder as? UnifiedMapBottomSheetItemVH)?.bindItem(items[position])
                        }

                        // This branch runs once per object in the set, and the base adapter gets
                        // the original payload list.
                        null -> super.onBindViewHolder(holder, position, payloads)
                    }
                }
            } ?: super.onBindViewHolder(holder, position, payloads)
        } else {
            // Reached when there are no payloads at all. When no payload is a non-empty Set, the
            // elvis above passes the same list to the base adapter instead.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * This method is used to create inner ViewModels for each ViewHolder.
     *
     * @param parent Parent view.
     * @param viewType Ordinal of <b>UnifiedMapBottomSheetItemType</b>.
     *
     * @return UnifiedMapBottomSheetItemBaseVM as createdItemViewModel
     * */
    private fun createItemViewModel(parent: ViewGroup, viewType: Int): UnifiedMapBottomSheetItemBaseVM<out ViewBinding> {
        // Resolve the ComponentCallbacks that owns the scope from the parent's context
        val context = when (val contextCast = parent.context) {
            is ComponentCallbacks -> contextCast
            is ContextThemeWrapper -> contextCast.baseContext
            is androidx.appcompat.view.ContextThemeWrapper -> contextCast.baseContext
            is ContextWrapper -> contextCast.baseContext
            else -> throw TypeCastException("Context ${contextCast::class.java} cannot be cast to ComponentCallbacks")
        } as ComponentCallbacks

        // Compared against enum ordinals, so reordering UnifiedMapBottomSheetItemType changes
        // which model a stored view type maps to. Any view type matching none of the branches,
        // such as a negative value, gets the title model from the else branch.
        return when {
            // Each branch asks the resolved scope for its model class with no qualifier and no
            // parameters. For example, a viewType equal to ERROR.ordinal yields the error item
            // model.
            viewType == UnifiedMapBottomSheetItemType.ERROR.ordinal -> context.getScope().get(UnifiedMapBottomSheetErrorItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.LOADING.ordinal -> context.getScope().get(UnifiedMapBottomSheetLoadingItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.INFO.ordinal -> context.getScope().get(UnifiedMapBottomSheetInfoItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.OPERATOR_DETAILS_INFO.ordinal -> context.getScope().get(UnifiedMapBottomSheetOperatorDetailsInfoItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.TITLE.ordinal -> context.getScope().get(UnifiedMapBottomSheetTitleItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.PLUGS.ordinal -> context.getScope().get(UnifiedMapBottomSheetPlugsItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.REVIEW.ordinal -> context.getScope().get(UnifiedMapBottomSheetReviewItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.USER_RATING.ordinal -> context.getScope().get(UnifiedMapBottomSheetUserRatingItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.PARK_TIME.ordinal -> context.getScope().get(UnifiedMapBottomSheetParkTimeItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.ADDRESS.ordinal -> context.getScope().get(UnifiedMapBottomSheetAddressItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.MESSAGE.ordinal -> context.getScope().get(UnifiedMapBottomSheetMessageItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.ACTION_ITEMS.ordinal -> context.getScope().get(UnifiedMapBottomSheetActionItemsItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.STATUS.ordinal -> context.getScope().get(UnifiedMapBottomSheetStatusItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.CONTACT_OPERATOR_INFO_TEXT.ordinal -> context.getScope().get(UnifiedMapBottomSheetContactOperatorInfoItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.OPENING_HOURS_TITLE.ordinal -> context.getScope().get(UnifiedMapBottomSheetOpeningHoursTitleItemVM::class, null, null)
            viewType == UnifiedMapBottomSheetItemType.OPENING_HOURS_DAY.ordinal -> context.getScope().get(UnifiedMapBottomSheetOpeningHoursDayItemVM::class, null, null)
            // The gallery model is the last explicit type. Every type not listed above falls
            // through to the title model.
            viewType == UnifiedMapBottomSheetItemType.GALLERY.ordinal -> context.getScope().get(UnifiedMapBottomSheetGalleryVM::class, null, null)
            else -> context.getScope().get(UnifiedMapBottomSheetTitleItemVM::class, null, null)
        }
    }

    /**
     * Decides which payload the adapter receives when a row changes in place.
     */
    private class ItemDiffCallback : UniversalDiffCallback<ItemWrapper>() {

        /**
         * For a pair of the same type, this returns a one-element set holding the new item's type.
         * For a pair of different types, it returns null, so no typed payload reaches
         * onBindViewHolder and the row gets a full bind.
         */
        override fun getChangePayload(oldItem: ItemWrapper, newItem: ItemWrapper): Any? {
            val payload = mutableSetOf<UnifiedMapBottomSheetPayloadObject>()
            val newWrapItem = newItem.item
            val oldWrapItem = oldItem.item

            // Only rows that keep their type can be patched. A row whose type changed needs a
            // different view model, which only a full bind can supply.
            if (newWrapItem.type == oldWrapItem.type) {
                payload.add(UnifiedMapBottomSheetPayloadObject(type = newWrapItem.type))
            }

            /* return payload only if payload is not empty */
            return payload
                .takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Data-class equality covers both type and objectId, even though objectId is private. Two
     * objects with the same type but different ids therefore stay separate entries in a payload
     * set.
     */
    data class UnifiedMapBottomSheetPayloadObject(
        val type: UnifiedMapBottomSheetItemType,
        private val objectId: String? = null,
    )
}
