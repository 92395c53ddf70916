package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetLoadingBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM

import app.resources.LayoutIds

/**
 * Shows a fixed layout only. It binds no item data, so bind is left to the base class.
 */
class UnifiedMapBottomSheetLoadingItemVM : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetLoadingBinding>() {
    override val layoutId = LayoutIds.item_unified_map_bottom_sheet_loading

    override fun inflateLayout(
        pParent: ViewGroup, layoutId: Int
    ): ItemUnifiedMapBottomSheetLoadingBinding {
        // Inflated with the parent for layout params but not attached to it.
        viewBinding = ItemUnifiedMapBottomSheetLoadingBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }

}
