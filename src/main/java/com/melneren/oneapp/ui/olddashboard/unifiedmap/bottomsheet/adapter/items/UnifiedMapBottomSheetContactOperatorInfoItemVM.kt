/*
 * Supplies the contact-with-operator row of the unified map bottom sheet. It only declares its
 * layout id and inflates the matching generated binding into viewBinding.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetContactWithOperatorBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM

/**
 * A fixed layout with no per-item data, so it does not override bind.
 */
class UnifiedMapBottomSheetContactOperatorInfoItemVM :
    UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetContactWithOperatorBinding>() {

    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_contact_with_operator

    override fun inflateLayout(
        pParent: ViewGroup,
        layoutId: Int
    ): ItemUnifiedMapBottomSheetContactWithOperatorBinding {
        // The layoutId argument is not used here. attachToParent is false, so the root is returned
        // without being added to pParent.
        viewBinding = ItemUnifiedMapBottomSheetContactWithOperatorBinding.inflate(
            LayoutInflater.from(pParent.context),
            pParent,
            false
        )
        return viewBinding
    }
}
