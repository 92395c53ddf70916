/*
 * Dropdown entry: a label to show plus a value that may be null.
 */
package ui.dropdown

sealed interface DropdownItem<T> {
    val label: String
    val item: T?
}
