/*
 * Shows a sheet item's plug choices as a chip switcher and reports the user's pick upward. bind
 * loads the plugs, selects the flagged one and registers one listener. When the checked chip
 * changes, handleCheckedChange reads the chip's data id. dispatchPlugAction then sends a
 * ChoosePlug action through actionCallback, tagged with holder's size and this item's wrapper.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.context.CoroutineDispatchers
import app.dashboard.bottomsheet.ItemWrapper
import app.dashboard.bottomsheet.SheetItem
import app.resources.LayoutIds
import app.result.ItemCounter
import app.rowlist.RowBinder
import app.rowlist.RowItem
import com.google.android.material.chip.ChipGroup
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetPlugsBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.PoiAction
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM
import oneapp.design.widgets.chips.OAChip
import oneapp.utilsnative.extensions.safeLet

@StabilityInferred(parameters = 0)
class UnifiedMapBottomSheetPlugsItemVM(
    private val contextProvider: CoroutineDispatchers
) : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetPlugsBinding>() {

    override val layoutId = LayoutIds.item_unified_map_bottom_sheet_plugs

    /**
     * Created once per instance, so every bind registers the same listener object.
     */
    private val checkedListener =
        ChipGroup.OnCheckedStateChangeListener { chipGroup: ChipGroup, list: List<Int> ->
            handleCheckedChange(chipGroup, list)
        }

    override fun bind(data: ItemWrapper) {
        super.bind(data)

        // Items other than Plugs return here and leave the switcher as it was.
        val item = data.item as? SheetItem.Plugs ?: return

        val plugs = item.plugs

        viewBinding.switcher.setData(plugs)

        // If no plug is flagged as selected, null is passed to selectItem.
        val item1 = plugs.find { it.isSelected }
        viewBinding.switcher.selectItem(item1)
        viewBinding.switcher.setSelectedListener(checkedListener)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ItemUnifiedMapBottomSheetPlugsBinding {
        viewBinding = ItemUnifiedMapBottomSheetPlugsBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }

    private fun handleCheckedChange(chipGroup: ChipGroup, checkedIds: List<Int>) {
        // Only the first checked id counts. An empty list, a missing chip or a chip with no data
        // id ends here without dispatching anything.
        val id = checkedIds.firstOrNull()
        val chip = chipGroup.findViewById<OAChip>(id ?: return) ?: return

        val regularTopIconChip = chip.data

        val key = regularTopIconChip?.id ?: return

        // Nothing is sent unless both holder and actionCallback are set.
        safeLet(holder, actionCallback) { host, action ->
            dispatchPlugAction(key, host, action)
        }
    }

    private fun dispatchPlugAction(plugKey: Long, host: ItemCounter, action: RowBinder<in ItemWrapper>) {
        // toInt keeps only the low 32 bits of the Long key, so ids outside Int range reach
        // ChoosePlug with a different value.
        action.bind(RowItem(host.getSize(), wrapper, PoiAction.ChoosePlug(plugKey.toInt())))
    }

}
