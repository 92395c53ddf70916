/*
 * Data binding adapters for OAChipGroup. One rebuilds the chips from a list, one attaches a
 * selection listener and one applies a selection. Each is a static extension that generated
 * binding code can call.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import app.chips.ChipModel
import chips.selection.ChipCheckListener
import oneapp.design.widgets.chips.OAChipGroup

object ChipGroupBindings {
    @JvmStatic
    @BindingAdapter("choiceData", requireAll = true)
    fun OAChipGroup.bindChoiceData(list: List<ChipModel>?) {
        // Clearing first means a rebound list replaces the old chips instead of appending to them.
        // A null list leaves the group empty.
        this.removeAllChips()
        list?.forEach { chip ->
            this.addItem(chip)
        }
    }

    @JvmStatic
    @BindingAdapter("selectedItemListener", "onlyUserAction", requireAll = true)
    fun OAChipGroup.bindSelectedItemListener(
        listener: ChipCheckListener?,
        onlyUserInteraction: Boolean?
    ) {
        listener?.apply {
            // A null onlyUserAction is passed as false.
            setSelectionListener(this, onlyUserInteraction ?: false)
        }
    }

    @JvmStatic
    @BindingAdapter("selectedItems")
    fun OAChipGroup.bindSelectedChips(list: List<ChipModel>?) {
        list?.let { setSelectedChips(it) }
    }
}
