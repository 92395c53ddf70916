/*
 * Sends a location to the primary vehicle's head unit through the repository and reports the
 * outcome as SendToCarState values. The inner flow emits at most one state, holding the
 * repository's errors and its returned location data. When there is no primary vehicle, or it has
 * no head unit, the inner flow completes without emitting and nothing is sent.
 */
package oneapp.usecases.albelio

import app.vehicle.compat.LegacyVehicleInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import locations.LocationDetails
import fenrivan.DestinationDetailsItem
import fenrivan.DestinationTypeUseCase
import app.albelio.aggregator.AlbeLioRepository2
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class SendToCarUC(
    private val albeLioRepository: AlbeLioRepository2,
    private val vehicleProvider: LegacyVehicleInfo,
) : DestinationTypeUseCase {

    override fun observeType(
        locationDetails: LocationDetails,
        locationType: AlbeLioType,
    ): Flow<DestinationDetailsItem> =
        runFlow(
            startWith = SendToCarState(isLoading = true),
            onError = ::toErrorState,
        ) {
            flow {
                val vehicle = vehicleProvider.primaryService ?: return@flow
                vehicle
                    .headUnit
                    ?.let { headUnit ->
                        val sendToCarItemState = albeLioRepository.sendToCar(locationDetails, locationType, headUnit)
                        // Only the errors and the location's data are copied, and the other fields
                        // of the repository result are left out.
                        emit(
                            SendToCarState(
                                errors = sendToCarItemState.errors,
                                locationDetails = sendToCarItemState.location.data,
                            ),
                        )
                    }
            }
        }

    /**
     * Wraps a thrown exception as a single error tagged with the use-case data source, with no
     * location details set.
     */
    private fun toErrorState(it: Throwable) =
        SendToCarState(
            errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())),
        )
}
