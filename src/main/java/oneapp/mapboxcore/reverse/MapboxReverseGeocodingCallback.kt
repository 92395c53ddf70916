/*
 * Adapts Mapbox's SearchCallback to two lambdas: errors go to the error handler, and result lists
 * are forwarded while the accompanying ResponseInfo is dropped.
 */
package oneapp.mapboxcore.reverse

import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchCallback
import com.mapbox.search.result.SearchResult

class MapboxReverseGeocodingCallback(
    private val error: (Exception) -> Unit,
    private val onResults: (List<SearchResult>) -> Unit
) : SearchCallback {
    override fun onError(e: Exception) {
        error.invoke(e)
    }

    override fun onResults(
        results: List<SearchResult>,
        responseInfo: ResponseInfo
    ) {
        onResults.invoke(results)
    }
}
