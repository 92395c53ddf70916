/*
 * Receives a whole list of items, which may be null.
 */
package list.selection

interface DataConsumer<T> {
	fun accept(data: List<T>?)
}
