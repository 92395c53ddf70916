/*
 * Contract for saving a search result to history when needed, answering through a Result<Boolean>
 * callback and a nullable TaskFuture.
 */
package app.search2

import app.async.TaskFuture
import executors.ExecutorProvider

interface SearchHistory {
    fun addToHistoryIfNeeded(
        searchResult: com.mapbox.search.base.result.BaseSearchResult,
        executor: java.util.concurrent.Executor = ExecutorProvider.defaultExecutor(),
        callback: (Result<Boolean>) -> Unit
    ): TaskFuture?
}
