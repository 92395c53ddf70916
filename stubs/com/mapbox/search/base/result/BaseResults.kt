// Stand-in for Mapbox Search base types: a raw search result and suggestion, and the context of a request.
package com.mapbox.search.base.result

import com.mapbox.geojson.Point
import com.mapbox.search.SearchResultMetadata
import com.mapbox.search.base.utils.orientation.ScreenOrientation
import com.mapbox.search.common.RoutablePoint
import com.mapbox.search.internal.bindgen.ApiType
import com.mapbox.search.result.SearchAddress
import java.util.Locale

class BaseSearchResult(
    val id: String,
    val name: String,
    val descriptionText: String?,
    val address: SearchAddress?,
    val coordinate: Point,
    val routablePoints: List<RoutablePoint>?,
    val metadata: SearchResultMetadata?,
    val distanceMeters: Double?,
    val etaMinutes: Double?,
)

class BaseSearchSuggestion(
    val id: String,
    val name: String,
    val descriptionText: String?,
    val address: SearchAddress?,
    val metadata: SearchResultMetadata?,
    val distanceMeters: Double?,
    val etaMinutes: Double?,
)

class SearchRequestContext(val apiType: ApiType, val keyboardLocale: Locale?, val screenOrientation: ScreenOrientation?)
