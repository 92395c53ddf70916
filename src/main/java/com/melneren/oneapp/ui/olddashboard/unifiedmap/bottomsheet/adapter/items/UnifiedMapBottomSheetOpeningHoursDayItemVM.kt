/*
 * Binds one weekday row of an opening hours list from a DetailSheetItem.OpeningHoursDay, writing
 * the day name and its hours into the row. For items of other types, bind returns right after the
 * base bind.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetOpeningHoursDayBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM

import app.resources.LayoutIds
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper

class UnifiedMapBottomSheetOpeningHoursDayItemVM : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetOpeningHoursDayBinding>() {

    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_opening_hours_day

    override fun bind(data: ItemWrapper) {
        super.bind(data)

        (data.item as? DetailSheetItem.OpeningHoursDay ?: return).let {
            viewBinding.weekDayName.text = it.name
            viewBinding.weekDayHours.text = it.hours

            // The bottom margin is shown only on the row flagged lastItem. For example, of seven
            // day rows only the final one gets the extra space, and the else branch hides the
            // margin on every other bind.
            if (it.lastItem) viewBinding.bottomMargin.isVisible = true
            else viewBinding.bottomMargin.isVisible = false
        }
    }

    override fun inflateLayout(
        pParent: ViewGroup, layoutId: Int
    ): ItemUnifiedMapBottomSheetOpeningHoursDayBinding {
        viewBinding = ItemUnifiedMapBottomSheetOpeningHoursDayBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }

}
