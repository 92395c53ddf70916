/*
 * Receives a search's results together with their response info, or the exception that ended the
 * search.
 */
package app.search

import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.base.result.BaseSearchResult

interface SearchResultsCallback {

    fun onResults(results: List<BaseSearchResult>, responseInfo: BaseResponseInfo)

    fun onError(e: Exception)
}
