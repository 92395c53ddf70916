/*
 * Base chip model with an optional id, subclass-supplied text and badge count, and overridable
 * style and display flags.
 */
package app.chips

import oneapp.utilsnative.widgets.chips.ChipStyle

abstract class ChipModel(
    val id: Long?,
) {
    abstract val text: String?

    abstract val badgeCount: Int?

    open val style = ChipStyle.REGULAR_TOP_ICON

    open val isSelected: Boolean = false

    open val isRemovable: Boolean = false

    open val isVisible: Boolean = true

    /**
     * Two chips are equal only when they are of the exact same class and match on id, text and
     * badgeCount. Style and the selected, removable and visible flags are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as ChipModel

        if (id != other.id) {
            return false
        }

        if (text != other.text) {
            return false
        }

        if (badgeCount != other.badgeCount) {
            return false
        }

        return true
    }

    /**
     * Hashes the same three fields as equals, using 0 for nulls.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (badgeCount ?: 0)
        return result
    }
}
