/*
 * Handler that ignores handled and discarded batches, and whose poll always returns null.
 */
package app.batch

class NoOpBatchHandler : BatchHandler {
    override fun handle(data: Batch) {

    }

    override fun discard(data: Batch) {

    }

    override fun poll(): Batch? {
        return null
    }
}
