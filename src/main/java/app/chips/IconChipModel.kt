/*
 * Chip model that counts as selected whenever getIconRes returns a non-null icon, and whose
 * isFixed defaults to true.
 */
package app.chips

@Suppress("VariableNaming")
abstract class IconChipModel(
    id: Long?,
) : ChipModel(id) {
    abstract fun getIconRes(): Int?

    override val isSelected: Boolean
        get() = getIconRes() != null

    override val isRemovable: Boolean
        get() = _isRemovable

    private var _isRemovable: Boolean = false

    open val isFixed: Boolean = true
}
