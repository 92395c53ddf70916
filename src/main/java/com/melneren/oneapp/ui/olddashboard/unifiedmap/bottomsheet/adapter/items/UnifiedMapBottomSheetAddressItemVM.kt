/*
 * Binds the address row of the unified map bottom sheet. Address and distance are shown as compact
 * HTML, and a blank string hides its view. A loading flag turns the shimmer on and keeps a second
 * address line. A click on the row sends the item's action back through actionCallback.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.resources.LayoutIds
import app.rowlist.RowItem
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetAddressBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM
import oneapp.design.widgets.text.OATextView
import oneapp.utilsnative.extensions.letBoth

class UnifiedMapBottomSheetAddressItemVM :
    UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetAddressBinding>() {

    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_address

    override fun bind(data: ItemWrapper) {
        super.bind(data)
        val item = data.item as? DetailSheetItem.Address ?: return
        // The lambda reads wrapper only when clicked, so it sends the action of whichever Address
        // item was bound last.
        setClickAction(item.action) {
            registerAddressClick()
        }

        viewBinding.addressText.setHtmlTextOrHide(item.addressText)
        viewBinding.distanceText.setHtmlTextOrHide(item.distanceText)
        // While loading, minLines 2 keeps the row two lines tall under the shimmer. Once loaded it
        // drops back to 1, so a short address takes a single line.
        if (item.isAddressLoading) {
            viewBinding.shimmerLayout.setShimmer(true)
            viewBinding.addressText.minLines = 2
        } else {
            viewBinding.shimmerLayout.setShimmer(false)
            viewBinding.addressText.minLines = 1
        }
    }

    private fun registerAddressClick() {
        val item = wrapper.item as? DetailSheetItem.Address ?: return
        letBoth(holder, actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), wrapper, item.action))
        }
    }

    override fun inflateLayout(
        pParent: ViewGroup,
        layoutId: Int
    ): ItemUnifiedMapBottomSheetAddressBinding {
        viewBinding = ItemUnifiedMapBottomSheetAddressBinding.inflate(
            LayoutInflater.from(pParent.context),
            pParent,
            false
        )
        return viewBinding
    }

    /**
     * Visibility is set on both paths so that a rebind with new text undoes an earlier hide. A
     * blank string such as "  " hides the view; any other text is parsed as HTML and shown.
     */
    private fun OATextView.setHtmlTextOrHide(text: String) {
        if (text.isBlank()) {
            isVisible = false
            return
        }
        isVisible = true
        setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
    }
}
