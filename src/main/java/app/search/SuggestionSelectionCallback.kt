/*
 * Extends the suggestions callback with the outcome of selecting a suggestion. That outcome is
 * either a list of results or a single result, each paired with the chosen suggestion and its
 * response info.
 */
package app.search

import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.base.result.BaseSearchResult
import com.mapbox.search.base.result.BaseSearchSuggestion

interface SuggestionSelectionCallback : SuggestionsCallback  {
    fun onSuggestionResults(
        suggestion: BaseSearchSuggestion,
        results: List<BaseSearchResult>,
        responseInfo: BaseResponseInfo
    )

    fun onSuggestionResult(
        suggestion: BaseSearchSuggestion,
        result: BaseSearchResult,
        responseInfo: BaseResponseInfo
    )
}
