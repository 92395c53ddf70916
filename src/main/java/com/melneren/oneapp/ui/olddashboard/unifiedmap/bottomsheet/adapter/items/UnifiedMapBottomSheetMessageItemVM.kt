/*
 * Binds a message row of the unified map bottom sheet from a DetailSheetItem.Message. The text
 * comes from the injected StringResolver using the item's resource id, and wrappers holding other
 * item types are left as the base bind set them.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetMessageBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM

import app.resources.LayoutIds
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.strings.StringResolver

class UnifiedMapBottomSheetMessageItemVM(
    private val stringProvider: StringResolver,
) : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetMessageBinding>() {

    override val layoutId = LayoutIds.item_unified_map_bottom_sheet_message

    override fun bind(data: ItemWrapper) {
        super.bind(data)

        (data.item as? DetailSheetItem.Message ?: return).let {
            with(viewBinding) {
                messageText.text = stringProvider.getString(it.textResId)
            }
        }
    }

    override fun inflateLayout(
        pParent: ViewGroup, layoutId: Int
    ): ItemUnifiedMapBottomSheetMessageBinding {
        // Stores the binding in viewBinding, which bind reads. Passing false means the parent only
        // supplies layout parameters and the view is not attached here.
        viewBinding = ItemUnifiedMapBottomSheetMessageBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }

}
