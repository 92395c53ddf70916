/*
 * Binds the error row of the unified map bottom sheet with a fixed error icon, title and
 * description, plus a retry button. Tapping retry sends SheetEvent.Retry, carrying the error
 * item's detailsType, back through actionCallback.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetErrorBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM
import oneapp.design.widgets.views.OAStateView
import oneapp.utilsnative.extensions.letBoth

class UnifiedMapBottomSheetErrorItemVM :
    UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetErrorBinding>() {

    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_error

    override fun bind(data: ItemWrapper) {
        super.bind(data)
        // super.bind sets wrapper, so this check sees the new item. Any other item type leaves the
        // view as it was.
        if (wrapper.item !is DetailSheetItem.Error) return
        viewBinding.stateView.apply {
            setDescription(StringResourceIds.error_error_occurred)
            setState(OAStateView.IconState.ErrorIcon)
            setTitle(StringResourceIds.error_error)
        }
        viewBinding.miniButton.apply {
            setText(StringResourceIds.error_retry)
            // setOnClickListener replaces the earlier listener on every bind, and the handler
            // re-reads wrapper when tapped.
            setOnClickListener {
                registerRetryClick()
            }
        }
    }

    private fun registerRetryClick() {
        // Returns without sending anything if wrapper no longer holds an Error item. Otherwise the
        // Retry event takes that item's detailsType.
        val item = wrapper.item as? DetailSheetItem.Error ?: return
        letBoth(holder, actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), wrapper, SheetEvent.Retry(item.detailsType)))
        }
    }

    override fun inflateLayout(
        pParent: ViewGroup,
        layoutId: Int
    ): ItemUnifiedMapBottomSheetErrorBinding {
        viewBinding = ItemUnifiedMapBottomSheetErrorBinding.inflate(
            LayoutInflater.from(pParent.context),
            pParent,
            false
        )
        return viewBinding
    }
}
