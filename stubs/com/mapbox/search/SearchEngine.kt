// Stand-in for Mapbox Search: the search engine. The search service is an outside host, so the engine searches a small
// set of places it holds (name, address, coordinates, category): a query gives the places whose name, category or
// address holds every word of it, inside the map's area when one is given, nearest the search origin first; selecting
// a suggestion gives its place; reverse geocoding gives the places nearest a point. Answers come on the main thread.
package com.mapbox.search

import android.os.Handler
import android.os.Looper
import app.async.TaskFuture
import com.mapbox.geojson.Point
import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.base.result.BaseSearchResult
import com.mapbox.search.base.result.BaseSearchSuggestion
import com.mapbox.search.common.RoutablePoint
import com.mapbox.search.result.SearchAddress
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement

interface SearchEngine {
    fun search(query: String, options: SearchOptions, callback: v_2): TaskFuture

    fun search(options: ReverseGeoOptions, callback: SearchCallback): TaskFuture

    fun select(suggestion: SearchSuggestion, callback: u_2): TaskFuture

    companion object a {
        /**
         * Ignores apiType and the access token in settings and returns an engine that searches
         * only the fixed place list below, unlike the Mapbox Search SDK, whose engine sends each
         * request to the Mapbox search service.
         */
        fun a(apiType: ApiType, settings: s_2): SearchEngine = OfflineSearchEngine(settings)
    }
}

/** A place the search service knows. */
private class Place(
    val id: String,
    val name: String,
    val category: String,
    val address: SearchAddress,
    val lat: Double,
    val lon: Double,
    val phone: String?,
    val website: String?,
) {
    val point: Point get() = Point.fromLngLat(lon, lat)
    val words: String get() = listOfNotNull(name, category, address.a(SearchAddress.d.b.a)).joinToString(" ").lowercase()
}

private val places = listOf(
    Place("poi.berlin.1", "Brandenburg Gate", "landmark", SearchAddress(null, "Pariser Platz", "10117", "Berlin", "Berlin", "Germany"), 52.5163, 13.3777, null, "https://example.com/gate"),
    Place("poi.berlin.2", "Central Station Cafe", "cafe", SearchAddress("1", "Europaplatz", "10557", "Berlin", "Berlin", "Germany"), 52.5251, 13.3694, "+49301110001", null),
    Place("poi.berlin.3", "Museum Island Parking", "parking", SearchAddress("6", "Am Kupfergraben", "10117", "Berlin", "Berlin", "Germany"), 52.5210, 13.3970, "+49301110002", null),
    Place("poi.berlin.4", "Alexanderplatz Fuel", "fuel", SearchAddress("3", "Karl-Marx-Allee", "10178", "Berlin", "Berlin", "Germany"), 52.5219, 13.4132, "+49301110003", null),
    Place("poi.munich.1", "Marienplatz Cafe", "cafe", SearchAddress("8", "Marienplatz", "80331", "Munich", "Bavaria", "Germany"), 48.1374, 11.5755, "+49891110001", "https://example.com/cafe"),
    Place("poi.munich.2", "Olympic Park", "park", SearchAddress("21", "Spiridon-Louis-Ring", "80809", "Munich", "Bavaria", "Germany"), 48.1731, 11.5466, null, null),
)

private class OfflineSearchEngine(private val settings: s_2) : SearchEngine {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun search(query: String, options: SearchOptions, callback: v_2): TaskFuture {
        val words = query.lowercase().split(" ", ",").filter { it.isNotBlank() }
        val found = places
            .filter { place -> words.isNotEmpty() && words.all { it in place.words } }
            .filter { place -> options.boundingBox?.let { place.lat in it.south()..it.north() && place.lon in it.west()..it.east() } ?: true }
            .sortedBy { place -> distance(options.origin ?: options.proximity, place) ?: 0.0 }
            .take(options.maxSuggestions ?: 10)
        return answer {
            callback.onSuggestions(found.map { SearchSuggestion(suggestion(it, options.origin)) }, a(BaseResponseInfo()))
        }
    }

    override fun search(options: ReverseGeoOptions, callback: SearchCallback): TaskFuture {
        val nearest = places.sortedBy { distance(options.center, it) }.take(options.maxSuggestions ?: 1)
        return answer { callback.onResults(nearest.map { SearchResult(result(it, options.center)) }, a(BaseResponseInfo())) }
    }

    override fun select(suggestion: SearchSuggestion, callback: u_2): TaskFuture {
        val place = places.firstOrNull { it.id == suggestion.getId() }
        return answer {
            if (place == null) callback.onError(IllegalStateException("Unknown suggestion ${suggestion.getId()}"))
            else callback.onResult(suggestion, SearchResult(result(place, null)), a(BaseResponseInfo()))
        }
    }

    private fun distance(origin: Point?, place: Place): Double? =
        origin?.let { TurfMeasurement.distance(it, place.point, TurfConstants.UNIT_METERS) }

    private fun metadata(place: Place) = SearchResultMetadata(phone = place.phone, website = place.website)

    private fun suggestion(place: Place, origin: Point?) = BaseSearchSuggestion(
        place.id, place.name, place.address.a(SearchAddress.d.a.a), place.address, metadata(place), distance(origin, place), null,
    )

    private fun result(place: Place, origin: Point?) = BaseSearchResult(
        place.id, place.name, place.address.a(SearchAddress.d.a.a), place.address, place.point,
        listOf(RoutablePoint(place.point, place.name)), metadata(place), distance(origin, place), null,
    )

    private fun answer(block: () -> Unit): TaskFuture {
        val task = Task()
        mainHandler.post {
            if (!task.isCancelled()) block()
            task.done = true
        }
        return task
    }

    private class Task : TaskFuture {
        @Volatile
        private var cancelled = false

        @Volatile
        var done = false

        override fun cancel() {
            cancelled = true
        }

        override fun isCancelled(): Boolean = cancelled

        override fun isDone(): Boolean = done || cancelled
    }
}
