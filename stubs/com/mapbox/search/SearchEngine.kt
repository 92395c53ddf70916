// Stand-in for Mapbox Search: the search engine. No search service is reached here, so every query and reverse geocoding answers with no places; answers come on the main thread.
package com.mapbox.search

import android.os.Handler
import android.os.Looper
import app.async.TaskFuture
import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.result.SearchSuggestion

interface n_2 {
    fun search(query: String, options: SearchOptions, callback: v_2): TaskFuture

    fun search(options: ReverseGeoOptions, callback: SearchCallback): TaskFuture

    fun select(suggestion: SearchSuggestion, callback: u_2): TaskFuture

    companion object a {
        fun a(apiType: ApiType, settings: s_2): n_2 = OfflineSearchEngine(settings)
    }
}

typealias SearchEngine = n_2

private class OfflineSearchEngine(private val settings: s_2) : SearchEngine {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun search(query: String, options: SearchOptions, callback: v_2): TaskFuture =
        answer { callback.onSuggestions(emptyList(), a(BaseResponseInfo())) }

    override fun search(options: ReverseGeoOptions, callback: SearchCallback): TaskFuture =
        answer { callback.onResults(emptyList(), a(BaseResponseInfo())) }

    override fun select(suggestion: SearchSuggestion, callback: u_2): TaskFuture =
        answer { callback.onError(IllegalStateException("Unknown suggestion ${suggestion.getId()}")) }

    private fun answer(block: () -> Unit): TaskFuture {
        val task = Task()
        mainHandler.post {
            if (!task.isCancelled()) block()
            task.done = true
        }
        return task
    }

    private class Task : TaskFuture {
        @Volatile
        private var cancelled = false

        @Volatile
        var done = false

        override fun cancel() {
            cancelled = true
        }

        override fun isCancelled(): Boolean = cancelled

        override fun isDone(): Boolean = done || cancelled
    }
}
