/*
 * Submits a vehicle association request and exposes it as a flow of states from runSuspend, which
 * receives a loading state as startWith and toErrorState as onError. The request goes unchanged to
 * the repository update together with the current time in millis.
 */
package oneapp.usecases.vehicle

import app.vehicle.VehicleUseCase2
import app.vehicle.VehicleRequestUseCase
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.CreateVehicleAssociation
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import vehicle.aggregator.VehicleAggregatorRepository

class VehicleAssociationUC(
    private val repository: VehicleAggregatorRepository,
    private val dateTimeManager: DateFormatter,
) : VehicleRequestUseCase {
    /**
     * Produces a state with one error tagged with the use-case data source.
     */
    private fun toErrorState(throwable: Throwable): VehicleAssociationUCState {
        return VehicleAssociationUCState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())))
    }

    override fun observeVehicleRequest(request: CreateVehicleAssociation): Flow<VehicleUseCase2> =
        runSuspend(
            startWith = VehicleAssociationUCState(isLoading = true),
            onError = ::toErrorState,
        ) {
            val currentTimeInMillis = dateTimeManager.getCurrentMillis()
            val resource = repository.updateVehicle(
                request = request,
                time = currentTimeInMillis,
            )
            // The final state carries the errors collected from the resource and its nested data
            // value as the vin.
            VehicleAssociationUCState(
                errors = resource.collectSources(),
                vin = resource.data.data,
            )
        }
}
