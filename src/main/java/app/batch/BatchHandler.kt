/*
 * Contract for consuming, dropping, and retrieving batches; poll may return null.
 */
package app.batch

interface BatchHandler {

    fun handle(data: Batch)
    fun discard(data: Batch)
    fun poll(): Batch?

}
