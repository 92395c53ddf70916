/*
 * Emits whether the user may add another vehicle. It starts with a loading state, then compares
 * the locally cached vehicle count against a cap that depends on whether the account is a dealer,
 * and turns thrown errors into an error state.
 */
package oneapp.usecases.garage

import aggregate.AccountRepository
import vehicle.aggregator.VehicleAggregatorRepository
import app.garage.usecase.OrdersFlowUseCase
import app.garage.usecase.VehicleCheckUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class CanUserAddMoreVehicleUC(
    private val vehicleRepository: VehicleAggregatorRepository,
    private val userRepository: AccountRepository,
) : OrdersFlowUseCase {

    companion object {
        private const val LIMIT = 50
        private const val VIEW_ONLY_LIMIT = 10
    }

    override fun invoke(): Flow<VehicleCheckUseCase> = runSuspend(
        startWith = CanUserAddMoreVehicleUCState(isLoading = true),
        onError = { error -> stateForError(error) }
    ) {
        // A missing dealer flag counts as non-dealer, so the smaller cap applies.
        val isDealer = userRepository.isDealer().isDealerSourceData.data ?: false
        // forceUpdate is false and only localSource is read, so the count reflects cached data.
        val vehicleList = vehicleRepository.loadVehiclesWithRules(
            forceUpdate = false,
            VehicleAggregatorRule.Default
        ).localSource.data
        // A null list counts as zero vehicles, which always passes either cap.
        val actVehicleSize = vehicleList?.size ?: 0

        // True means room remains: a dealer with 49 vehicles gets 49 < 50, true; a non-dealer with
        // 10 gets 10 < 10, false.
        val isVehicleSubmittedMoreThatLimit = if (isDealer) {
            actVehicleSize < LIMIT
        } else {
            actVehicleSize < VIEW_ONLY_LIMIT
        }

        CanUserAddMoreVehicleUCState(
            response = isVehicleSubmittedMoreThatLimit
        )
    }

    /**
     * The error state leaves response at its default and carries the throwable as a single
     * UseCase-tagged error.
     */
    private fun stateForError(t: Throwable): CanUserAddMoreVehicleUCState {
        return CanUserAddMoreVehicleUCState(
            errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase()))
        )
    }


}
