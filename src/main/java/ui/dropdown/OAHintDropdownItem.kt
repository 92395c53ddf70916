package ui.dropdown

// Placeholder entry that only shows a label; it carries no item and compares by label alone.
class OAHintDropdownItem<T>(override val label: String) : DropdownItem<T> {
    override val item: T? = null
    /**
     * Ignores T, so two hints with the same label are equal whatever their type argument.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OAHintDropdownItem<*>) return false

        if (label != other.label) return false

        return true
    }

    /**
     * Hashes label alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun toString(): String {
        return "OAHintDropdownItem(label=$label)"
    }

}
