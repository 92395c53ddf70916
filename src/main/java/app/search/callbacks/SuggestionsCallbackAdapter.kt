/*
 * Forwards internal suggestions to the wrapped callback, mapping each with toSearchSuggestion and
 * passing the response info through a; errors pass unchanged. The class is open so a subclass can
 * reuse this forwarding.
 */
package app.search.callbacks

import app.search.SuggestionsCallback
import app.search.mapping.toSearchSuggestion
import com.mapbox.search.a
import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.base.result.BaseSearchSuggestion
import com.mapbox.search.v_2

internal open class SuggestionsCallbackAdapter(private val callback: v_2) : SuggestionsCallback {

    override fun onSuggestions(suggestions: List<BaseSearchSuggestion>, responseInfo: BaseResponseInfo) {
        callback.onSuggestions(suggestions.map { it.toSearchSuggestion() }, a(responseInfo))
    }

    override fun onError(e: Exception) {
        callback.onError(e)
    }
}
