package oneapp.mapboxcore.search.callbacks

import com.mapbox.search.ResponseInfo
import com.mapbox.search.result.SearchSuggestion
import com.mapbox.search.v_2

/**
 * Hands the suggestions for a query, or the failure, to the two lambdas.
 */
class MapboxPlacesSearchSuggestionCallback(
    private val onFailure: (Exception) -> Unit,
    private val onResultsComplete: (List<SearchSuggestion>, ResponseInfo) -> Unit
) : v_2 {
    override fun onError(e: Exception) {
        onFailure.invoke(e)
    }

    override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
        onResultsComplete.invoke(suggestions, responseInfo)
    }
}
