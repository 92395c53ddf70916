/*
 * Supplies the accumulator and handler pair that a batch pipeline uses together.
 */
package app.batch

interface BatchFactory<T> {

    fun createAccumulator(): Accumulator<T>
    fun createHandler(): BatchHandler

}
