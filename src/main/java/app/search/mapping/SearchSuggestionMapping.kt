package app.search.mapping

import com.mapbox.search.base.result.BaseSearchSuggestion
import com.mapbox.search.result.SearchSuggestion

/**
 * The public suggestion over this base suggestion, as the suggestion callbacks hand it on.
 */
fun BaseSearchSuggestion.toSearchSuggestion(): SearchSuggestion = SearchSuggestion(this)
