package oneapp.usecases.map.geocoder

import app.map4.AddressProvider
import app.map4.MapLocationStreamUseCase
import app.geocoder.GeocoderService
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * UseCase that retrieves address information from a map location.
 *
 * The repository result is wrapped in the [GeocoderResultState] model.
 */
public class GetAddressFromLocationUC(
    private val geocoderRepository: GeocoderService
) : MapLocationStreamUseCase {

    /**
     * Observes the address for a given [location].
     *
     * Uses a loading [GeocoderResultState] as the initial state and maps errors
     * to a failure state.
     */
    override fun observeLocationAddress(location: MapLatLng): Flow<AddressProvider> =
        runSuspend(
            startWith = GeocoderResultState(isLoading = true),
            onError = { error -> toFailureResult(error) }
        ) {
            // The repository result is read only after this call returns, so a throw here never
            // reaches the success branch.
            val result = geocoderRepository.getAddressFromLocation(location)
            // geocoderResult may be null when the repository returns no data; sources are passed
            // through from the result either way.
            GeocoderResultState(
                geocoderResult = result.resultSourceData.data,
                errors = result.collectSources()
            )
        }

    private fun toFailureResult(t: Throwable): GeocoderResultState = GeocoderResultState(
        errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase()))
    )
}
