package oneapp.usecases.map.geocoder

import app.map4.AddressProvider
import app.map4.NamedLocationUseCase
import app.geocoder.GeocoderService
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * UseCase that retrieves details for a POI (Point of Interest) on the map.
 *
 * If no details are found, falls back to returning just the address.
 */
public class GetDetailsForMapPoiUC(
    private val geocoderRepository: GeocoderService
) : NamedLocationUseCase {

    /**
     * Observes detailed place information for a POI.
     *
     * @param name The name of the POI.
     * @param location The geographical coordinate of the POI.
     * @return Flow emitting [GeocoderResultState] with the retrieved details.
     */
    override fun observeNamedLocation(
        name: String,
        location: MapLatLng
    ): Flow<AddressProvider> = runSuspend(
        startWith = GeocoderResultState(isLoading = true),
        onError = { error -> toFailureResult(error) }
    ) {
        // name is passed through unchanged.
        val details = geocoderRepository.getDetailsForMapPOI(location, name)

        var geocoderResult = details.resultSourceData.data
        // Only a null details result triggers the second lookup. A non-null result is kept as is,
        // even if its fields are empty.
        if (geocoderResult == null) {
            val addressResult = geocoderRepository.getAddressFromLocation(location)
            geocoderResult = addressResult.resultSourceData.data
        }
        // sources come only from the details lookup. The fallback address lookup's sources are
        // dropped, so its errors never appear here.
        GeocoderResultState(
            geocoderResult = geocoderResult,
            errors = details.collectSources()
        )
    }

    private fun toFailureResult(t: Throwable): GeocoderResultState = GeocoderResultState(
        errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase()))
    )
}
