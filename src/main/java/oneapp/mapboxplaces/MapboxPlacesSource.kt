/*
 * Turns a callback-based places search adapter into suspend functions for PlaceSource. Each call
 * moves to the default dispatcher and suspends inside suspendCancellableCoroutine. It hands the
 * adapter a success callback and a failure callback. The success callback resumes with the
 * converted result, and the failure callback cancels the continuation. Both calls are wrapped in
 * executeRequest tagged as a remote source. The companion holds navigation options that every
 * search reuses.
 */
package oneapp.mapboxplaces

import app.context.CoroutineDispatchers
import app.place.AutocompletePrediction
import com.mapbox.search.EtaType
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchNavigationOptions
import com.mapbox.search.common.NavigationProfile
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import geocoder.GeocoderResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import map.places.PlaceSource
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.mapboxcore.IMapboxPlacesSearchAdapter
import oneapp.mapboxcore.MapboxConverters
import oneapp.mapboxcore.search.MapboxPlacesSearchParams
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSearchSuggestionCallback
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSelectCallback
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logThrowable

internal class MapboxPlacesSource(
        private val placesAdapter: IMapboxPlacesSearchAdapter,
        private val contextProvider: CoroutineDispatchers
) : PlaceSource {

    /**
     * Asks the adapter for suggestions near proximityLatLng, which may be null, and converts them
     * into autocomplete predictions.
     */
    override suspend fun searchPlaces(query: String, proximityLatLng: MapLatLng?): Resource<List<AutocompletePrediction>> {
        return executeRequest(DataSource2.Remote()) {
            withContext(contextProvider.defaultContext) {
                // The continuation must be resumed at most once, so the adapter is expected to
                // invoke only one of the two wrapped callbacks per request.
                suspendCancellableCoroutine { continuation ->
                    try {
                        // The ResponseInfo argument is ignored, and the log line records the
                        // query, the proximity, the raw suggestions and the converted list.
                        val cbSuccess: (suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) -> Unit = { suggestions, _ ->
                            val result = MapboxConverters.convertSearchSuggestionsToAutocompletePredictions(suggestions)
                            logInfo(this@withContext.javaClass, "Mapbox Places search result for query = $query & proximityLatLng = $proximityLatLng : \n" +
                                    "sugestions = $suggestions \n" +
                                    "converted = $result", true)
                            continuation.resume(result)
                        }
                        // Failures cancel the continuation with the error as its cause.
                        val cbFailed: (error: Exception) -> Unit = { error ->
                            continuation.cancel(error)
                        }
                        // Passes 10 as the second search parameter along with the shared
                        // navigation options, and the coroutine stays suspended until a callback
                        // fires.
                        placesAdapter.search(MapboxPlacesSearchParams(query, 10, proximityLatLng = proximityLatLng, navigationOptions = searchOptions),
                                MapboxPlacesSearchSuggestionCallback(cbFailed, cbSuccess))
                    }
                    catch (e: Throwable) {
                        // Catches exceptions thrown while the request is being built or submitted,
                        // so a failure before any callback exists still ends the suspension
                        // instead of leaving it hanging.
                        logThrowable(this@MapboxPlacesSource.javaClass, e)
                        continuation.cancel(e)
                    }
                }
            }
        }
    }

    /**
     * Resolves a placeId through the adapter's select call into a single GeocoderResult.
     */
    override suspend fun fetchPlaceDetails(placeId: String): Resource<GeocoderResult> {
        return executeRequest(DataSource2.Remote()) {
            withContext(contextProvider.defaultContext) {
                suspendCancellableCoroutine { continuation ->
                    try {
                        // Only the SearchResult is converted, while the suggestion and the
                        // ResponseInfo are discarded.
                        val cbSuccessCallback: (suggestion: SearchSuggestion, searchResult: SearchResult, responseInfo: ResponseInfo) -> Unit = { _, searchResult, _ ->
                            val result = MapboxConverters.convertSearchResultToGeocoderResult(searchResult)
                            logInfo(this@withContext.javaClass, "Mapbox Places search result (retrieve) for placeId = $placeId : \n" +
                                    "searchResult = $searchResult \n" +
                                    "converted = $result", true)
                            continuation.resume(result)
                        }
                        // This failure callback works the same way as the one in searchPlaces.
                        val cbFailureCallback: (error: Exception) -> Unit = { error ->
                            continuation.cancel(error)
                        }

                        placesAdapter.select(placeId, MapboxPlacesSelectCallback(cbFailureCallback, cbSuccessCallback))
                    }
                    catch (e: Throwable) {
                        logThrowable(this@MapboxPlacesSource.javaClass, e)
                        // Cancelling with the caught throwable makes it the cause seen by the
                        // awaiting caller.
                        continuation.cancel(e)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Created once for the class and reused by every searchPlaces call; fetchPlaceDetails does
         * not use it.
         */
        private val searchOptions = SearchNavigationOptions(NavigationProfile(NavigationProfile.f.a()), EtaType.f)
    }
}
