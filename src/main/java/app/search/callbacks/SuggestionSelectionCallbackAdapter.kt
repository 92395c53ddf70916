/*
 * Bridges suggestion-selection events from the internal search layer to a public callback. The
 * selected suggestion is mapped with toSearchSuggestion, and each raw result is wrapped in a
 * SearchResult. The same callback is handed to SuggestionsCallbackAdapter, so the inherited
 * methods forward suggestion lists and errors through it.
 */
package app.search.callbacks

import app.search.SuggestionSelectionCallback
import app.search.mapping.toSearchSuggestion
import com.mapbox.search.a
import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.base.result.BaseSearchResult
import com.mapbox.search.base.result.BaseSearchSuggestion
import com.mapbox.search.result.SearchResult
import com.mapbox.search.u_2

internal class SuggestionSelectionCallbackAdapter(private val callback: u_2) : SuggestionsCallbackAdapter(callback),
    SuggestionSelectionCallback {

    override fun onSuggestionResults(
        suggestion: BaseSearchSuggestion,
        results: List<BaseSearchResult>,
        responseInfo: BaseResponseInfo
    ) {
        callback.onResults(suggestion.toSearchSuggestion(), results.map { SearchResult(it) }, a(responseInfo))
    }

    /**
     * Same mapping as onSuggestionResults, but for one result.
     */
    override fun onSuggestionResult(
        suggestion: BaseSearchSuggestion,
        result: BaseSearchResult,
        responseInfo: BaseResponseInfo
    ) {
        callback.onResult(suggestion.toSearchSuggestion(), SearchResult(result), a(responseInfo))
    }
}
