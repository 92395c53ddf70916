/*
 * Chip model with its icon on top, using the regular top icon style. Its icon, badge and removable
 * values come straight from the constructor arguments.
 */
package chips

import app.chips.IconChipModel
import oneapp.utilsnative.widgets.chips.ChipStyle

class RegularTopIconChip(
    id: Long?,

    private val imageResId: Int?,
    private val nameResId: Int?,

    private var isChecked: Boolean,
) : IconChipModel(id) {

    private var label: String? = null
    private var selected: Boolean = false

    override val style: ChipStyle = ChipStyle.REGULAR_TOP_ICON

    override val text: String? get() {
        return label
    }

    override val badgeCount: Int? get() {
        return nameResId
    }

    /**
     * isChecked has no default here, so every caller must decide whether the chip is removable.
     */
    override val isRemovable: Boolean get() {
        return isChecked
    }

    override fun getIconRes(): Int? {
        return imageResId
    }

    override val isSelected: Boolean get() {
        return selected
    }

}
