/*
 * Factory whose accumulator and handler both do nothing, so batching is effectively disabled.
 */
package app.batch

class DefaultBatchFactory<T : Any> : BatchFactory<T> {
    override fun createAccumulator(): Accumulator<T> {
        return NoOpAccumulator()
    }

    override fun createHandler(): BatchHandler {
        return NoOpBatchHandler()
    }
}
