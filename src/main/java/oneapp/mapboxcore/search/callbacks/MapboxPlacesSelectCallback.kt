package oneapp.mapboxcore.search.callbacks

import com.mapbox.search.ResponseInfo
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.mapbox.search.u_2

/**
 * Hands the one result of selecting a suggestion to onResultsComplete. Several results pass on the
 * first; a selection that ends in more suggestions, or in no result, is a failure.
 */
class MapboxPlacesSelectCallback(
    private val onFailure: (Exception) -> Unit,
    private val onResultsComplete: (SearchSuggestion, SearchResult, ResponseInfo) -> Unit
) : u_2 {
    override fun onError(e: Exception) {
        onFailure.invoke(e)
    }

    override fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo) {
        onResultsComplete.invoke(suggestion, result, responseInfo)
    }

    override fun onResults(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo) {
        results.firstOrNull()?.let { onResultsComplete.invoke(suggestion, it, responseInfo) }
            ?: onFailure.invoke(IllegalStateException("No result for the selected suggestion"))
    }

    override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
        onFailure.invoke(IllegalStateException("The selection gave suggestions, not a result"))
    }
}
