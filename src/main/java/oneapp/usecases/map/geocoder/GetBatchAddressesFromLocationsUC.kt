package oneapp.usecases.map.geocoder

import app.map4.AddressListProvider
import app.map4.LocationsAddressUseCase
import app.geocoder.GeocoderService
import map2.GeoDecoder
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * UseCase that retrieves addresses for multiple locations in a single batch operation.
 * Each returned entry is decoded with the GeoJSON decoder.
 */
public class GetBatchAddressesFromLocationsUC(
    private val geocoderRepository: GeocoderService,
    private val geoJsonDecoder: GeoDecoder
) : LocationsAddressUseCase {

    /**
     * Carries only the error tagged as DataSource2.UseCase; no addresses are set.
     */
    private fun toFailureResult(t: Throwable): GetBatchAddressesFromLocationsState =
        GetBatchAddressesFromLocationsState(
            errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase()))
        )

    override fun observeAddresses(locations: List<MapLatLng>): Flow<AddressListProvider> = runSuspend(
        startWith = GetBatchAddressesFromLocationsState(isLoading = true),
        onError = { error -> toFailureResult(error) }
    ) {
        // One repository call covers every location in the list, not one call per location.
        val aggregator = geocoderRepository.getAddressesFromLocations(locations)

        // The data is a list of GeoJSON strings; each one is decoded to a point.
        val geoJsonList = aggregator.addressesSourceData.data

        val addresses = geoJsonList?.mapNotNull { json ->
            geoJsonDecoder.decodePoint(json)
        }
        // addresses is null when the repository returned no data. If any decodePoint call throws,
        // the whole batch fails, not just that entry.
        GetBatchAddressesFromLocationsState(
            geocoderAddresses = addresses,
            errors = aggregator.collectSources()
        )
    }
}
