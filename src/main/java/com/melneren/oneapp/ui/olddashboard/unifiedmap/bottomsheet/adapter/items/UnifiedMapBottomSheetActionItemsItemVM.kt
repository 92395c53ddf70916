/*
 * Binds an action-items row of the unified map bottom sheet. Actions that are not SheetMode become
 * chips in contentSwitcher, and the first SheetMode action that maps to Favourite or Remove
 * becomes a single mini button. The chip handler and the button handler both send the chosen
 * SheetEvent through actionCallback, as a RowItem built from the holder's size and the current
 * wrapper. A tapped chip is linked to its event only by the fixed id its chip model carries, so
 * those ids must stay distinct.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.ChipGroup
import app.binding2.MiniButtonBindings
import app.binding2.ViewBindings2
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import chips.ActionStartIconChip
import chips.ChipState
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetActionItemsBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.PoiAction
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetMode
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM
import oneapp.design.widgets.chips.OAChip
import oneapp.utilsnative.extensions.letBoth

class UnifiedMapBottomSheetActionItemsItemVM :
    UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetActionItemsBinding>() {

    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_action_items

    /**
     * Runs on each selection change. It clears the switcher's selection, then maps a checked chip
     * back to an action. It ends without dispatching if the chip view or its data is missing, or
     * if the wrapper no longer holds ActionItems.
     */
    private val checkedListener = ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
        viewBinding.contentSwitcher.clearSelection()
        if (checkedIds.firstOrNull() != null) {
            val chipId = group.findViewById<OAChip>(checkedIds.first())?.data?.id ?: return@OnCheckedStateChangeListener
            val item = wrapper.item as? DetailSheetItem.ActionItems ?: return@OnCheckedStateChangeListener
            // Pick the action whose chip model carries the checked chip's id
            val event = item.actions.firstNotNullOfOrNull { event ->
                val chip = buildChipModel(event) ?: return@firstNotNullOfOrNull null
                // For actions [Share, Navigate] and a chip with data id 2, Share builds id 3 and
                // is skipped, while Navigate builds id 2 and is returned. Actions with no chip
                // model are skipped.
                event.takeIf { chip.id == chipId }
            }
            // The event sent is the matched action, or null when no action's chip id matched.
            letBoth(holder, actionCallback) { holder, action ->
                action.bind(RowItem(holder.getSize(), wrapper, event))
            }
        }
    }

    /**
     * Re-reads the item's actions when tapped and sends the first Favourite or Remove it finds.
     */
    private val clickListener = View.OnClickListener {
        val item = wrapper.item as? DetailSheetItem.ActionItems ?: return@OnClickListener
        val event = item.actions.firstNotNullOfOrNull { event -> event.takeIf { event is SheetEvent.Favourite || event is SheetEvent.Remove } }
        letBoth(holder, actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), wrapper, event))
        }
    }

    override fun bind(data: ItemWrapper) {
        super.bind(data)
        val items = (data.item as? DetailSheetItem.ActionItems)?.actions ?: return

        viewBinding.contentSwitcher.setSelectedListener(checkedListener)
        // Chips keep the order of the actions. SheetMode actions are left for the button, and any
        // action other than Unlock, Navigate or Share is dropped.
        val chips = items.filterNot { it is SheetMode }.mapNotNull { buildChipModel(it) }
        viewBinding.contentSwitcher.setData(chips)

        val favouriteButton = items.filterIsInstance<SheetMode>().firstNotNullOfOrNull { buildButtonModel(it) }
        // The button is hidden on every bind and shown only when a button model exists, so a
        // rebind with no Favourite or Remove does not keep the earlier button.
        viewBinding.favouriteButton.visibility = View.GONE
        favouriteButton?.let {
            viewBinding.favouriteButton.apply {
                visibility = View.VISIBLE
                setText(favouriteButton.nameResId)
                with(MiniButtonBindings) { bindStartEndIcons(favouriteButton.imageResId, null) }
                with(ViewBindings2) { bindThrottledClick(clickListener) }
                setStartLoading(favouriteButton.isLoading)
                // A null isChecked leaves the selected state unchanged; Remove always passes
                // false.
                favouriteButton.isChecked?.let { setButtonSelected(it) }
            }
        }
    }

    /**
     * Unlock is matched by equality with PoiAction.Unlock, while Navigate and Share are matched by
     * type. The ids 1, 2 and 3 are what checkedListener compares against.
     */
    private fun buildChipModel(event: SheetEvent): ActionStartIconChip? {
        return when (event) {
            PoiAction.Unlock -> buildUnlockChip()
            is SheetEvent.Navigate -> buildNavigateChip()
            is SheetEvent.Share -> buildShareChip()
            else -> null
        }
    }

    private fun buildButtonModel(event: SheetEvent): ChipState? {
        return when (event) {
            is SheetEvent.Favourite -> buildFavoriteButton(event.isSelected, event.isLoading)
            is SheetEvent.Remove -> buildRemoveButton(event.isLoading)
            else -> null
        }
    }

    private fun buildUnlockChip(): ActionStartIconChip =
        ActionStartIconChip(
            id = 1,
            imageResId = DrawableIds.oa_ic_qr_code,
            nameResId = StringResourceIds.general_unlock
        )

    private fun buildNavigateChip(): ActionStartIconChip =
        ActionStartIconChip(
            id = 2,
            imageResId = DrawableIds.oa_ic_ev_navigate,
            nameResId = StringResourceIds.general_navigate
        )

    private fun buildShareChip(): ActionStartIconChip =
        ActionStartIconChip(
            id = 3,
            imageResId = DrawableIds.oa_ic_share,
            nameResId = StringResourceIds.general_share
        )

    private fun buildFavoriteButton(isSelected: Boolean?, isLoading: Boolean): ChipState =
        ChipState(
            imageResId = DrawableIds.oa_ic_favorites_dashboard,
            nameResId = StringResourceIds.albelio_favourite,
            isChecked = isSelected,
            isLoading = isLoading,
        )

    private fun buildRemoveButton(isLoading: Boolean): ChipState =
        ChipState(
            imageResId = DrawableIds.oa_ic_trash,
            nameResId = StringResourceIds.albelio_remove,
            isChecked = false,
            isLoading = isLoading,
        )

    override fun inflateLayout(
        pParent: ViewGroup,
        layoutId: Int
    ): ItemUnifiedMapBottomSheetActionItemsBinding {
        // bind and both listeners read viewBinding, which is assigned here. attachToParent is
        // false, so the root is not yet added to pParent.
        viewBinding = ItemUnifiedMapBottomSheetActionItemsBinding.inflate(
            LayoutInflater.from(pParent.context),
            pParent,
            false
        )
        return viewBinding
    }

    companion object
}
