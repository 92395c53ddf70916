/*
 * Runs a reverse geocoding lookup for one coordinate through the Mapbox search engine. It reads
 * the device language from the locale provider and converts it for Mapbox. It can also narrow
 * results to converted criteria types. It then hands the built options and the caller's callback
 * to the engine and returns the engine's task handle.
 */
package oneapp.mapboxcore.reverse

import app.async.TaskFuture
import app.locale3.LocaleProvider
import com.mapbox.geojson.Point
import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.SearchEngine
import oneapp.domain.dto.map.geocoder.GeocoderCriteriaType
import oneapp.mapboxcore.IMapboxReverseGeocodingAdapter
import oneapp.mapboxcore.MapboxConverters

class MapboxReverseGeocodingAdapter(
    private val searchEngine: SearchEngine,
    private val appLocalesUtils: LocaleProvider
) : IMapboxReverseGeocodingAdapter {
    override fun search(
        latitude: Double,
        longitude: Double,
        criteriaType: List<GeocoderCriteriaType>?,
        callback: MapboxReverseGeocodingCallback
    ): TaskFuture {
        val languageRaw = appLocalesUtils.languages.language
        val mapboxLanguage = MapboxConverters.mapUserPhoneLanguageToMapboxLanguage(languageRaw)
        // limit(1) asks for at most one result, and the latitude/longitude arguments are swapped
        // into Mapbox's longitude-first order.
        val options = ReverseGeoOptions
            .Builder(Point.fromLngLat(longitude, latitude))
            .limit(1)
            .languages(mapboxLanguage)
        // A null criteria list leaves types unset on the builder; an empty list is still passed to
        // types().
        val mapboxCriteria = criteriaType?.map { sourCriteria ->
            MapboxConverters.convertGeocoderCriteriaTypeToMapBox(sourCriteria)
        }
        mapboxCriteria?.apply {
            options.types(mapboxCriteria)
        }

        return searchEngine.search(options.build(), callback)
    }
}
