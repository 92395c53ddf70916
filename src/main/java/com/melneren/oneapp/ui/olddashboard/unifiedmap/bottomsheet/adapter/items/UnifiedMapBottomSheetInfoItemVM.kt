/*
 * Binds an info row of the unified map bottom sheet from a DetailSheetItem.Info, showing a title,
 * a description, an optional icon and a click action. inflateLayout creates the view binding that
 * bind then fills in. bind runs the base bind first and then stops for any wrapper whose item is
 * not an Info. On a click, bindClickAction reads the item again from wrapper and hands a RowItem,
 * built from the holder size, the wrapper and the item's action, to actionCallback.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetInfoBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM

import app.binding2.ImageViewBindings.bindSrcCompat as loadIcon
import oneapp.utilsnative.extensions.letBoth
import app.resources.LayoutIds
import app.rowlist.RowItem
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper

class UnifiedMapBottomSheetInfoItemVM : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetInfoBinding>() {

    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_info

    override fun bind(data: ItemWrapper) {
        super.bind(data)

        (data.item as? DetailSheetItem.Info ?: return).let {
            // The item's action is registered together with a lambda that defers the work to
            // bindClickAction.
            setClickAction(it.action) { bindClickAction() }

            with(viewBinding.rowInfoIcon) {
                titleText.text = it.title
                descriptionText.text = it.description

                // Inside this let, it is the icon, not the Info item. Both branches set the icon
                // and its margin, so a row bound earlier does not keep them shown or hidden.
                it.icon?.let {
                    icon.also { view ->
                        view.loadIcon(it)
                        view.isVisible = true
                        view.setIsAutoMirrored(false)
                    }
                    iconMargin.isVisible = true
                } ?: run {
                    icon.isVisible = false
                    iconMargin.isVisible = false
                }
            }
        }
    }

    // Uses the item held by the wrapper at the time the click fires
    private fun bindClickAction() {
        val item = wrapper.item as? DetailSheetItem.Info ?: return
        holder.letBoth(actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), wrapper, item.action))
        }
    }

    override fun inflateLayout(
        pParent: ViewGroup, layoutId: Int
    ): ItemUnifiedMapBottomSheetInfoBinding {
        viewBinding = ItemUnifiedMapBottomSheetInfoBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }

}
