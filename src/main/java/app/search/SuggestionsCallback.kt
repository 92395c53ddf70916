/*
 * Receives a list of suggestions with their response info, or the exception that stopped them.
 */
package app.search

import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.base.result.BaseSearchSuggestion

interface SuggestionsCallback {

    fun onSuggestions(suggestions: List<BaseSearchSuggestion>, responseInfo: BaseResponseInfo)

    fun onError(e: Exception)
}
