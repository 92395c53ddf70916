// Stand-in for Mapbox Search: request options, response info, place metadata and callbacks.
package com.mapbox.search

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.common.IsoCountryCode
import com.mapbox.search.common.IsoLanguageCode
import com.mapbox.search.common.NavigationProfile
import com.mapbox.search.common.metadata.ImageInfo
import com.mapbox.search.common.metadata.OpenHours
import com.mapbox.search.common.metadata.ParkingData
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion

enum class ApiType { SBS }

enum class QueryType { COUNTRY, REGION, POSTCODE, DISTRICT, PLACE, LOCALITY, NEIGHBORHOOD, STREET, ADDRESS, POI }

/** How travel time is estimated; [f] is by navigation. */
class EtaType private constructor(val rawName: String) {
    companion object {
        @JvmField
        val f = EtaType("navigation")
    }
}

class SearchNavigationOptions(val navigationProfile: NavigationProfile, val etaType: EtaType?)

class SearchOptions(
    val origin: Point? = null,
    val boundingBox: BoundingBox? = null,
    val countriesOverride: List<IsoCountryCode>? = null,
    val languageOverride: List<IsoLanguageCode>? = null,
    val maxSuggestions: Int? = null,
    val supportedTypes: List<QueryType>? = null,
    val proximity: Point? = null,
    val navigationOptions: SearchNavigationOptions? = null,
)

class ReverseGeoOptions(
    val center: Point,
    val countriesOverride: List<IsoCountryCode>? = null,
    val languageOverride: List<IsoLanguageCode>? = null,
    val maxSuggestions: Int? = null,
    val supportedTypes: List<QueryType>? = null,
) {
    class Builder(private val center: Point) {
        private var limit: Int? = null
        private var languages: List<IsoLanguageCode>? = null
        private var types: List<QueryType>? = null

        fun limit(limit: Int): Builder = apply { this.limit = limit }
        fun languages(vararg languages: IsoLanguageCode): Builder = apply { this.languages = languages.toList() }
        fun types(types: List<QueryType>): Builder = apply { this.types = types }
        fun build(): ReverseGeoOptions = ReverseGeoOptions(center, null, languages, limit, types)
    }
}

/** What the search service said about a request; the stand-in has nothing to add. */
class ResponseInfo internal constructor(val baseResponseInfo: BaseResponseInfo)

/** The response info of [baseResponseInfo]. */
fun a(baseResponseInfo: BaseResponseInfo): ResponseInfo = ResponseInfo(baseResponseInfo)

class SearchResultMetadata(
    private val rating: Double? = null,
    private val reviewCount: Int? = null,
    private val phone: String? = null,
    private val website: String? = null,
    private val description: String? = null,
    private val primaryPhotos: List<ImageInfo>? = null,
    private val otherPhotos: List<ImageInfo>? = null,
    private val openHours: OpenHours? = null,
    private val parking: ParkingData? = null,
) {
    fun a(): Double? = rating
    fun p(): Int? = reviewCount
    fun j(): String? = phone
    fun r(): String? = website
    fun e(): String? = description
    fun k(): List<ImageInfo>? = primaryPhotos
    fun g(): List<ImageInfo>? = otherPhotos
    fun f(): OpenHours? = openHours
    fun h(): ParkingData? = parking
}

/** Receives the results of a search. */
interface SearchCallback {
    fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo)
    fun onError(e: Exception)
}

/** Receives the suggestions for a query. */
interface v_2 {
    fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo)
    fun onError(e: Exception)
}

/** Receives the outcome of selecting a suggestion: more suggestions, several results or one result. */
interface u_2 : v_2 {
    fun onResults(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo)
    fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo)
}

/** Settings of a search engine. */
class s_2(val accessToken: String)
