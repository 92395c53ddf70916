/*
 * Bridges internal search results to a public SearchCallback. Each BaseSearchResult is wrapped in
 * a SearchResult and the response info is passed through a before forwarding, while errors reach
 * the callback unchanged.
 */
package app.search.callbacks

import app.search.SearchResultsCallback
import com.mapbox.search.SearchCallback
import com.mapbox.search.a
import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.base.result.BaseSearchResult
import com.mapbox.search.result.SearchResult

internal class ResultsCallbackAdapter(private val callback: SearchCallback) : SearchResultsCallback {

    override fun onResults(results: List<BaseSearchResult>, responseInfo: BaseResponseInfo) {
        callback.onResults(results.map { SearchResult(it) }, a(responseInfo))
    }

    override fun onError(e: Exception) {
        callback.onError(e)
    }
}
