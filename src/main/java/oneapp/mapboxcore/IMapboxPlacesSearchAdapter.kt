/*
 * Declares place search operations, each of which reports through a callback and returns a
 * TaskFuture. One search takes reverse-geo parameters, another takes text search parameters and
 * returns suggestions, and select resolves a suggestion's place id.
 */
package oneapp.mapboxcore

import app.async.TaskFuture
import oneapp.mapboxcore.search.MapboxPlacesReverseGeoParams
import oneapp.mapboxcore.search.MapboxPlacesSearchParams
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSearchCallback
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSearchSuggestionCallback
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSelectCallback

interface IMapboxPlacesSearchAdapter {
    fun search(
        params: MapboxPlacesReverseGeoParams,
        callback: MapboxPlacesSearchCallback,
    ): TaskFuture

    /**
     * Unlike the reverse-geo overload, this overload and select may return a null TaskFuture.
     */
    fun search(
        params: MapboxPlacesSearchParams,
        callback: MapboxPlacesSearchSuggestionCallback,
    ): TaskFuture?

    fun select(
        predictionPlaceId: String?,
        callback: MapboxPlacesSelectCallback,
    ): TaskFuture?
}
