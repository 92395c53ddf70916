package oneapp.mapboxcore.search.callbacks

import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchCallback
import com.mapbox.search.result.SearchResult

/**
 * Hands the results of a reverse geocoding search, or its failure, to the two lambdas.
 */
class MapboxPlacesSearchCallback(
    private val onFailure: (Exception) -> Unit,
    private val onResultsComplete: (List<SearchResult>, ResponseInfo) -> Unit
) : SearchCallback {
    override fun onError(e: Exception) {
        onFailure.invoke(e)
    }

    override fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo) {
        onResultsComplete.invoke(results, responseInfo)
    }
}
