/*
 * Accumulator that ignores every element passed to add or addAll.
 */
package app.batch

class NoOpAccumulator<T : Any> : Accumulator<T> {
    override fun add(element: T) {
    }

    override fun addAll(data: List<T>) {

    }
}
