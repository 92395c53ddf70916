/*
 * Pickable dropdown entry pairing a label with its value; equality compares both.
 */
package ui.dropdown

data class OADropdownItem<T>(override val label: String, override val item: T) : DropdownItem<T>
