/*
 * Contract for collecting elements one at a time or as a list.
 */
package app.batch

interface Accumulator<T> {
    fun add(element: T)
    fun addAll(data: List<T>)
}
