/*
 * Binds the header row of an opening hours section from a DetailSheetItem.OpeningHoursTitle and
 * lets it toggle expansion. The row always registers the same ContactAction,
 * ChangeOpeningHoursExpandedState, rather than an action carried by the item. The item's expanded
 * flag drives both the chevron and the divider. A click runs bindClickAction, which checks the
 * wrapper's item type and sends a RowItem with that action to actionCallback.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetOpeningHoursTitleBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.ContactAction
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM

import app.res.DrawableIds
import app.binding2.ImageViewBindings.bindSrcCompat as loadIcon
import oneapp.utilsnative.extensions.letBoth
import app.resources.LayoutIds
import app.rowlist.RowItem
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper

class UnifiedMapBottomSheetOpeningHoursTitleItemVM : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetOpeningHoursTitleBinding>() {

    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_opening_hours_title

    override fun bind(data: ItemWrapper) {
        super.bind(data)

        (data.item as? DetailSheetItem.OpeningHoursTitle ?: return).let { item ->
            setClickAction(defaultType) {
                bindClickAction(defaultType)
            }
            with(viewBinding) {
                startText.text = item.title
                // An expanded item hides the divider and shows the up chevron. A collapsed one,
                // with expanded false, shows the divider and the down chevron.
                bottomDivider.isVisible = !item.expanded
                OAChevron.loadIcon(
                    if (item.expanded)
                        DrawableIds.oa_ic_up
                    else
                        DrawableIds.oa_ic_down
                )
            }
        }
    }

    override fun inflateLayout(
        pParent: ViewGroup, layoutId: Int
    ): ItemUnifiedMapBottomSheetOpeningHoursTitleBinding {
        viewBinding = ItemUnifiedMapBottomSheetOpeningHoursTitleBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }

    /**
     * data is always defaultType when called from bind. The type check only guards the call, and
     * none of the item's fields are read.
     */
    private fun bindClickAction(data: ContactAction) {
        if (wrapper.item !is DetailSheetItem.OpeningHoursTitle) return
        holder.letBoth(actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), wrapper, data))
        }
    }

    companion object {
        private val defaultType = ContactAction.ChangeOpeningHoursExpandedState
    }
}
