/*
 * Receives a list and optionally a selection; updateSelection defaults to nothing.
 */
package list.selection

interface SelectableDataConsumer<T> {
	fun accept(data: List<T>?)
	fun updateSelection(selection: Collection<T>?) {}
}
