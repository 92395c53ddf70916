package chips

import app.chips.IconChipModel
import oneapp.utilsnative.widgets.chips.ChipStyle

/**
 * Start-icon action chip with the same accessors as RegularTopIconChip. isChecked defaults to
 * false, so the chip is not removable unless a caller passes true.
 */
class ActionStartIconChip(
    id: Long?,

    private val imageResId: Int?,
    private val nameResId: Int?,

    private var isChecked: Boolean = false,
) : IconChipModel(id) {

    override fun isRemovable(): Boolean {
        return isChecked
    }

    override val style: ChipStyle = ChipStyle.ACTION_TYPE_START_ICON

    private var selected = false

    override fun isSelected(): Boolean {
        return selected
    }

    private var label: String? = null

    override fun getText(): String? {
        return label
    }

    override fun getBadgeCount(): Int? {
        return nameResId
    }

    override fun getIconRes(): Int? {
        return imageResId
    }
}
