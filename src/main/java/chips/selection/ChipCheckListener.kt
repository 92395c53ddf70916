/*
 * Callback reporting a chip, its optional model data, and its new checked state.
 */
package chips.selection

import app.chips.ChipModel
import oneapp.design.widgets.chips.OAChip

interface ChipCheckListener {

    fun onChipChecked(chip: OAChip, data: ChipModel?, isChecked: Boolean)
}
