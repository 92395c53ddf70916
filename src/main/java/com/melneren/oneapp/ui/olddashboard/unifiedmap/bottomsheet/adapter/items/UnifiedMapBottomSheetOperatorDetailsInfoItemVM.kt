/*
 * Binds an operator details row from a DetailSheetItem.OperatorDetailsInfo, showing its text, a
 * start icon and a click action taken from the item. bind runs the base bind and returns early for
 * other item types. Otherwise it registers item.action with a lambda that calls bindClickAction.
 * On a click, that method reads the item from wrapper again and passes a RowItem of holder size,
 * wrapper and action to actionCallback.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM

import app.binding2.ImageViewBindings.bindSrcCompat as loadIcon
import oneapp.utilsnative.extensions.letBoth
import app.resources.LayoutIds
import app.rowlist.RowItem
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper

class UnifiedMapBottomSheetOperatorDetailsInfoItemVM : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding>() {

    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_operator_details_info

    override fun bind(data: ItemWrapper) {
        super.bind(data)

        (data.item as? DetailSheetItem.OperatorDetailsInfo ?: return).let { item ->
            setClickAction(item.action) { bindClickAction() }
            with(viewBinding) {
                startText.text = item.text
                // The icon is loaded and the divider forced visible on every bind. The info row
                // differs here, since it can hide its icon.
                OAStartIcon.loadIcon(item.icon)

                bottomDivider.isVisible = true
            }
        }
    }

    override fun inflateLayout(
        pParent: ViewGroup, layoutId: Int
    ): ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding {
        viewBinding = ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }

    // Uses the item held by the wrapper at the time the click fires
    private fun bindClickAction() {
        val item = wrapper.item as? DetailSheetItem.OperatorDetailsInfo ?: return
        holder.letBoth(actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), wrapper, item.action))
        }
    }

}
