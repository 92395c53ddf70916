/*
 * Wraps the Mapbox search engine for forward place search, reverse lookup and suggestion
 * selection, applying the device language and an optional supported-country restriction to both
 * kinds of search. Forward search stores each returned suggestion in an in-memory map before
 * passing the suggestions on. Select looks suggestions up in that map, so it only succeeds for a
 * key produced by an earlier forward search on this same instance.
 */
package oneapp.mapboxcore.search

import app.async.TaskFuture
import app.locale3.LocaleProvider
import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchOptions
import com.mapbox.search.result.SearchSuggestion
import oneapp.mapboxcore.CountriesHelper
import oneapp.mapboxcore.IMapboxPlacesSearchAdapter
import oneapp.mapboxcore.MapboxConverters
import oneapp.mapboxcore.ext.mapBoxPoint
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSearchCallback
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSearchSuggestionCallback
import oneapp.mapboxcore.search.callbacks.MapboxPlacesSelectCallback

class MapboxPlacesSearchAdapter(
    private val appLocalesUtils: LocaleProvider,
    private val searchEngine: SearchEngine
) : IMapboxPlacesSearchAdapter {

    /**
     * Keyed by the suggestion id, a space and the value of e(); entries are never removed, and a
     * later suggestion with the same key replaces the earlier one.
     */
    private val suggestionRuntimeCache = mutableMapOf<String, SearchSuggestion>()

    override fun search(
        params: MapboxPlacesSearchParams,
        callback: MapboxPlacesSearchSuggestionCallback
    ): TaskFuture? {
        // When the flag is true, the EU supported-country list is sent as the country override;
        // otherwise null is passed and no override is given.
        val supportedCountriesOverride = if (params.searchOnlyInSupportedCountries) {
            CountriesHelper.SUPPORTED_COUNTRIES_IN_EU_VERSION
        } else {
            null
        }
        val boundingBox = params.boundingBox?.let(MapboxConverters::convertMapBoundsToMapBox)

        val mapboxLanguage = MapboxConverters.mapUserPhoneLanguageToMapboxLanguage(
            appLocalesUtils.languages.language
        )

        // origin and proximity both come from proximityLatLng; navigationOptions are sent only
        // when that point is present and are dropped otherwise, even if supplied.
        val searchOptions = SearchOptions(
            origin = params.proximityLatLng?.mapBoxPoint(),
            boundingBox = boundingBox,
            countriesOverride = supportedCountriesOverride,
            languageOverride = listOf(mapboxLanguage),
            maxSuggestions = params.maxResults,
            supportedTypes = params.supportedTypes,
            proximity = params.proximityLatLng?.mapBoxPoint(),
            navigationOptions = if (params.proximityLatLng != null) params.navigationOptions else null
        )
        return searchEngine.search(
            query = params.query,
            options = searchOptions,
            callback = MapboxPlacesSearchSuggestionCallback(
                onFailure = { callback.onError(it) },
                onResultsComplete = { suggestions, info ->
                    suggestionRuntimeCache.putAll(suggestions.map { (it.id + " " + it.e()) to it })
                    callback.onSuggestions(suggestions, info)
                }
            )
        )
    }

    /**
     * Reverse lookup using the same language and country rules as forward search; results go
     * straight to the caller's callback and nothing is cached.
     */
    override fun search(
        params: MapboxPlacesReverseGeoParams,
        callback: MapboxPlacesSearchCallback
    ): TaskFuture {
        val supportedCountriesOverride = if (params.searchOnlyInSupportedCountries) {
            CountriesHelper.SUPPORTED_COUNTRIES_IN_EU_VERSION
        } else {
            null
        }
        val point = params.latLng.mapBoxPoint()

        val mapboxLanguage = MapboxConverters.mapUserPhoneLanguageToMapboxLanguage(
            appLocalesUtils.languages.language
        )

        val searchOptions = ReverseGeoOptions(
            center = point,
            countriesOverride = supportedCountriesOverride,
            languageOverride = listOf(mapboxLanguage),
            maxSuggestions = params.maxResults,
            supportedTypes = params.supportedTypes
        )
        return searchEngine.search(
            options = searchOptions,
            callback = callback
        )
    }

    override fun select(
        predictionPlaceId: String?,
        callback: MapboxPlacesSelectCallback
    ): TaskFuture? {
        // Returns null without calling the engine when the id is null or absent from the cache, so
        // callers must handle a missing task.
        return suggestionRuntimeCache[predictionPlaceId]?.let { suggestion ->
            searchEngine.select(
                suggestion = suggestion,
                callback = callback
            )
        }
    }
}
