/*
 * Turns callback-based Mapbox search and reverse-geocoding adapters into suspend functions that
 * return GeocoderResult values for addresses, place names and map points of interest. Each public
 * method moves to the default dispatcher, starts one adapter request and suspends until a callback
 * resumes a continuation or completes a CompletableDeferred. Place-name lookups take two calls: a
 * search for suggestions, then a select call that turns the chosen suggestion into a full result.
 * A point-of-interest lookup first tries fuzzy-matched suggestions near the point and, if that
 * yields null, falls back to a reverse search filtered by name.
 */
package oneapp.mapboxgeocoder

import app.context.CoroutineDispatchers
import app.domain.map.Distance
import app.domain.map.MapBounds
import geocoder.GeocoderResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mapSource.GeocodingSource
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.map.geocoder.GeocoderCriteriaType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.text.IFuzzySearch
import oneapp.mapboxcore.IMapboxPlacesSearchAdapter
import oneapp.mapboxcore.IMapboxReverseGeocodingAdapter
import oneapp.mapboxcore.MapboxConverters
import oneapp.mapboxcore.reverse.MapboxReverseGeocodingCallback
import oneapp.mapboxcore.search.MapboxPlacesReverseGeoParams
import oneapp.mapboxcore.search.MapboxPlacesSearchParams
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSearchCallback
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSearchSuggestionCallback
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSelectCallback
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.nullIfBlank
import oneapp.utilsnative.extensions.orZero

/**
 * The reverse geocoder serves only address lookups, and fuzzySearch is used only by the
 * point-of-interest helpers.
 */
class MapboxGeocoderSource(
    private val reverseGeocoder: IMapboxReverseGeocodingAdapter,
    private val searchAdapter: IMapboxPlacesSearchAdapter,
    private val contextProvider: CoroutineDispatchers,
    private val fuzzySearch: IFuzzySearch
) : GeocodingSource {

    /**
     * When results arrive, this always gives a non-null result: the first hit is converted, and if
     * the list is empty or conversion returns null, GeocoderResult.fromLatLng(latLng) is used
     * instead.
     */
    override suspend fun getAddressFromLocation(latLng: MapLatLng) = runSuspend(DataSource2.Remote()) {
        withContext(contextProvider.defaultContext) {
            // The coroutine stays suspended until the callback either resumes it with a value or
            // cancels it with the adapter's error, so an adapter error reaches the caller as a
            // cancellation, not as a null result.
            suspendCancellableCoroutine<GeocoderResult> { continuation ->
                try {
                    val callback = MapboxReverseGeocodingCallback(
                        error = {
                            continuation.cancel(it)
                        },
                        onResults = { searchResults ->
                            val searchResult = searchResults.firstOrNull()
                            val geocoderResult = searchResult?.let { result ->
                                MapboxConverters.convertSearchResultToGeocoderResult(feature = result, originLatLng = latLng)
                                    ?: GeocoderResult.fromLatLng(latLng)
                            } ?: GeocoderResult.fromLatLng(latLng)
                            logInfo(javaClass, "Mapbox Reverse Geocoder result for latlng = $latLng : \nresult = $searchResults, converted = $geocoderResult", internalEnabled = true)
                            continuation.resume(geocoderResult)
                        }
                    )
                    // Only TYPE_ADDRESS is requested, so points of interest are not asked for on
                    // this path.
                    reverseGeocoder.search(latLng.lat, latLng.lng, listOf(GeocoderCriteriaType.TYPE_ADDRESS), callback)
                } catch (t: Throwable) {
                    // This catches exceptions thrown synchronously while building the callback or
                    // starting the search; errors reported later arrive through the error lambda.
                    logThrowable(this@MapboxGeocoderSource.javaClass, t)
                    continuation.cancel(t)
                }
            }
        }
    }

    /**
     * Gives null when the search returns no suggestions, cancels on a failure in either the search
     * or the select step, and otherwise gives the converted selection.
     */
    override suspend fun getAddressFromLocationName(
        locationName: String,
        bounds: MapBounds
    ) = runSuspend(DataSource2.Remote()) {
        withContext(contextProvider.defaultContext) {
            suspendCancellableCoroutine<GeocoderResult?> { continuation ->
                try {
                    // Only the first suggestion is selected; its place id is the suggestion id, a
                    // space, then the value of e().
                    val callback = MapboxPlacesSearchSuggestionCallback(
                        onFailure = {
                            continuation.cancel(it)
                        },
                        onResultsComplete = { suggestions, _ ->
                            val firstSuggestion = suggestions.firstOrNull()
                            firstSuggestion?.let { suggestion ->
                                searchAdapter.select(
                                    predictionPlaceId = "${suggestion.id} ${suggestion.e()}",
                                    callback = MapboxPlacesSelectCallback(
                                        onFailure = {
                                            continuation.cancel(it)
                                        },
                                        onResultsComplete = { _, result, _ ->
                                            val geocoderResult = MapboxConverters.convertSearchResultToGeocoderResult(result)
                                            logInfo(javaClass, "Mapbox Geocoder search result for locationName = $locationName : \nsuggestion = $suggestion, result = $result, converted = $geocoderResult", internalEnabled = true)
                                            continuation.resume(geocoderResult)
                                        }
                                    )
                                )
                            } ?: continuation.resume(value = null)
                        }
                    )
                    // Asks for a single result inside the caller's bounds, which matches how the
                    // callback uses only the first suggestion.
                    searchAdapter.search(
                        params = MapboxPlacesSearchParams(
                            query = locationName,
                            maxResults = 1,
                            boundingBox = bounds
                        ),
                        callback = callback
                    )
                } catch (t: Throwable) {
                    // Logged with the outer class, because inside this lambda a bare javaClass
                    // would not refer to MapboxGeocoderSource.
                    logThrowable(this@MapboxGeocoderSource.javaClass, t)
                    continuation.cancel(t)
                }
            }
        }
    }

    /**
     * Unlike the address lookups, neither helper cancels on failure; both complete with null, so
     * this method can return null.
     */
    override suspend fun getDetailsForMapPOI(
        latLng: MapLatLng,
        locationName: String
    ) = runSuspend(DataSource2.Remote()) {
        withContext(contextProvider.defaultContext) {
            // A null name goes straight to the reverse search, which then takes its first result.
            // A non-null name tries the suggestion path first and uses the name-filtered reverse
            // search only if that gives null.
            when (val localName = locationName.nullIfBlank()) {
                null -> getPoiSearchResultByReverseGeo(latLng, null)
                else -> getPoiSearchResultBySuggestion(latLng, localName)
                    ?: getPoiSearchResultByReverseGeo(latLng, localName)
            }
        }
    }

    /**
     * Runs on the dispatcher chosen by the caller and bridges the callback through a
     * CompletableDeferred; an adapter failure becomes null instead of an exception.
     */
    private suspend fun getPoiSearchResultByReverseGeo(
        latLng: MapLatLng,
        locationName: String?
    ): GeocoderResult? {
        val functionResult = CompletableDeferred<GeocoderResult?>()
        val callback = MapboxPlacesSearchCallback(
            onFailure = {
                functionResult.complete(value = null)
            },
            onResultsComplete = { searchResults, _ ->
                val matchingPOI = if (locationName != null) {
                    // The fuzzy matcher picks the best string among the result names, and the
                    // result is then found by exact name equality. If several results share that
                    // name, the first one wins; if none equals it, matchingPOI and the result are
                    // null.
                    val nameMatch = fuzzySearch.search(IFuzzySearch.Input(text = locationName, list = searchResults.map { result -> result.getName() })).mostMatchingString
                    searchResults.firstOrNull { result -> result.getName() == nameMatch }
                } else searchResults.firstOrNull()
                val geocoderResult = matchingPOI?.let { searchResult ->
                    MapboxConverters.convertSearchResultToGeocoderResult(feature = searchResult, false, originLatLng = latLng)
                }
                logInfo(javaClass, "Mapbox ReverseGeocoder search result for POI with latLng = $latLng and  locationName = $locationName : results = $searchResults, converted = $geocoderResult", internalEnabled = true)
                functionResult.complete(value = geocoderResult)
            })
        // The default supported types include non-address places (POI).
        searchAdapter.search(MapboxPlacesReverseGeoParams(latLng = latLng, maxResults = MAX_RESULTS), callback)
        // Suspends until one callback completes the deferred; a later complete call on an already
        // completed deferred has no effect.
        return functionResult.await()
    }

    /**
     * Searches near latLng for suggestions named like locationName, keeps only the close ones,
     * fuzzy-matches their names and selects the best match to get full details.
     */
    private suspend fun getPoiSearchResultBySuggestion(
        latLng: MapLatLng,
        locationName: String
    ): GeocoderResult? {
        val functionResult = CompletableDeferred<GeocoderResult?>()
        // A suggestion is kept only if b().orZero() is strictly below FILTER_DISTANCE_METERS, so
        // 999 passes and 1000 is dropped. Among the kept suggestions, the first whose name equals
        // the fuzzy winner is selected; if there is none, the result is null without a select
        // call.
        val callback = MapboxPlacesSearchSuggestionCallback(
            onFailure = {
                functionResult.complete(value = null)
            },
            onResultsComplete = { suggestions, _ ->
                val poisWithinDistanceRange = suggestions.filter { suggestion ->
                    suggestion.b().orZero() < FILTER_DISTANCE_METERS
                }
                val mostMatchingSuggestion = fuzzySearch.search(IFuzzySearch.Input(
                    text = locationName, list = poisWithinDistanceRange.map { suggestion -> suggestion.name }
                )).mostMatchingString
                val suggestion = poisWithinDistanceRange.firstOrNull { suggestion -> suggestion.name == mostMatchingSuggestion }
                if (suggestion != null) {
                    // A select failure is logged and completes with null, which lets
                    // getDetailsForMapPOI fall back to the reverse search.
                    searchAdapter.select(
                        predictionPlaceId = "${suggestion.id} ${suggestion.e()}",
                        callback = MapboxPlacesSelectCallback(
                            onFailure = {
                                functionResult.complete(value = null)
                                logThrowable(javaClass, it)
                            },
                            onResultsComplete = { _, searchResult, _ ->
                                val geocoderResult = MapboxConverters.convertSearchResultToGeocoderResult(
                                    feature = searchResult,
                                    false,
                                    originLatLng = latLng
                                )
                                logInfo(javaClass, "Mapbox Geocoder search result for POI with latLng = $latLng and  locationName = $locationName : \nsuggestion = $suggestion, result = $searchResult, converted = $geocoderResult", internalEnabled = true)
                                functionResult.complete(value = geocoderResult)
                            }
                        )
                    )
                } else functionResult.complete(value = null)
            }
        )
        // Up to 20 suggestions are requested inside a box built around latLng with a one-kilometre
        // radius and biased toward latLng, so the distance filter and fuzzy matcher have several
        // candidates.
        searchAdapter.search(
            params = MapboxPlacesSearchParams(
                query = locationName,
                maxResults = 20,
                boundingBox = MapBounds.fromCenterAndRadius(latLng, Distance.Kilometers(1.0)),
                proximityLatLng = latLng
            ),
            callback = callback
        )
        // The wait ends only when the search, filter or select step completes the deferred.
        return functionResult.await()
    }

    companion object {
        /**
         * Compared with a strict less-than, so a value of exactly 1000 is excluded.
         */
        const val FILTER_DISTANCE_METERS = 1000
        /**
         * Used only by the reverse POI search, which therefore requests a single result before any
         * name filtering.
         */
        const val MAX_RESULTS = 1
    }
}
