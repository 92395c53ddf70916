/*
 * Chip model with a start icon. Its removable state follows the checked flag given at
 * construction, and its icon and badge values pass straight through from the two resource ids.
 */
package chips

import app.chips.IconChipModel
import oneapp.utilsnative.widgets.chips.ChipStyle

class ActionStartIconChip(
    id: Long?,

    private val imageResId: Int?,
    private val nameResId: Int?,

    private var isChecked: Boolean = false,
) : IconChipModel(id) {

    /**
     * isChecked defaults to false, so a chip built without it reports not removable.
     */
    override val isRemovable: Boolean get() {
        return isChecked
    }

    override val style: ChipStyle = ChipStyle.ACTION_TYPE_START_ICON

    private var selected = false

    override val isSelected: Boolean get() {
        return selected
    }

    private var label: String? = null

    override val text: String? get() {
        return label
    }

    override val badgeCount: Int? get() {
        return nameResId
    }

    override fun getIconRes(): Int? {
        return imageResId
    }
}
