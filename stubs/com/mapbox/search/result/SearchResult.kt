// Stand-in for Mapbox Search results: a place found by a search.
package com.mapbox.search.result

import com.mapbox.geojson.Point
import com.mapbox.search.SearchResultMetadata
import com.mapbox.search.base.result.BaseSearchResult
import com.mapbox.search.common.RoutablePoint

class SearchResult(private val base: BaseSearchResult) {
    fun getId(): String = base.id
    fun getName(): String = base.name
    fun getMetadata(): SearchResultMetadata? = base.metadata

    /** The name. */
    fun e(): String? = base.name

    /** The description line. */
    fun m(): String? = base.descriptionText

    fun e0(): SearchAddress? = base.address

    /** Where the place is. */
    fun h0(): Point = base.coordinate

    /** The points to drive to. */
    fun f0(): List<RoutablePoint>? = base.routablePoints

    /** The distance in meters from the search origin. */
    fun b(): Double? = base.distanceMeters

    /** The estimated travel time from the search origin. */
    fun c(): Double? = base.etaMinutes

    override fun toString(): String = "SearchResult(id=${base.id}, name=${base.name})"
}
