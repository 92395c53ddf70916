/*
 * Asynchronous lookup of an indexable record by provider name and user record id, reporting a
 * possibly null record through callback.
 */
package app.search2

interface RecordSource {
    fun fetchIndexableRecord(
        dataProviderName: String,
        userRecordId: String,
        executor: java.util.concurrent.Executor,
        callback: (Result<com.mapbox.search.base.record.BaseIndexableRecord?>) -> Unit
    ): app.async.TaskFuture?
}
