package oneapp.framework.sources.mapbox

import app.locale.StringCodec
import geocode.api.GeocodeBatchApi
import app.locale3.LocaleProvider
import mapSource.LocationNamesSource
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toAddressStrings
import oneapp.framework.transformations.toBatchRequests

/**
 * Mapbox services retrofit source.
 *
 * @param mapboxServiceApi Retrofit service exposing Mapbox endpoints.
 * @param encryptor Decodes the stored value before it is passed to the service.
 */
class MapboxRetrofitSource(
    private val encryptor: StringCodec,
    private val mapboxServiceApi: GeocodeBatchApi,
    private val appLocalesUtils: LocaleProvider
) : LocationNamesSource {

    override suspend fun getNamesForLocations(locations: List<MapLatLng>): Resource<List<String>> =
        executeRequest(DataSource2.Remote()) {
            // The value is decoded on every call, inside executeRequest, before the request is
            // made.
            val decoded = encryptor.decode(ENCODED_VALUE)
            // The locale tag from the available languages goes along with the locations. An empty
            // list is still sent, since nothing here checks for it.
            mapboxServiceApi.runBatch(
                decoded, locations.toBatchRequests(
                    appLocalesUtils.availableLanguages.toLocale().toLanguageTag()
                )
            ).toAddressStrings()
        }

    companion object {
        private const val ENCODED_VALUE = "cGsuZXlKMUlqb2lkRzk1YjNSaGJXOTBiM0psZFhKdmNHVXRkMlZpSWl3aVlTSTZJbU50TVRCemRUVTBkREJvZEhJeWEzTm1NbUV6ZG5aaE0yNGlmUS5iaHA3M01IZEdUNlR4X1JUbXBsV3Fn"
    }
}
