/*
 * Builds a flow of hybrid-address states from the selected vehicle by handing runSuspend a loading
 * state, the error mapper and a block that reads the vehicle's remote data. The block yields an
 * error state when the data or its token is missing, or otherwise the address.
 */
package oneapp.usecases.wehybrid

import vehicle.aggregator.VehicleAggregatorRepository
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.usecase.query.QueryFlowUseCase
import app.usecase.query.QueryUseCase

class GetWeHybridUrlUC(private val vehicleRepository: VehicleAggregatorRepository) : QueryFlowUseCase {
    override fun invoke(): Flow<QueryUseCase> =
        runSuspend(GetWeHybridUrlState(isLoading = true), ::errorState) {
            val vehicle = vehicleRepository.getSelectedVehicle()
            val weHybridData = vehicle.remoteSource.data
            val token = weHybridData?.token

            if (weHybridData == null || token == null) {
                // Reuses errorState to tag the exception with the use-case source, then keeps its
                // single error.
                GetWeHybridUrlState(errors = listOf(errorState(NullPointerException("Missing token")).errors.first()))
            } else {
                // Plain concatenation with no separator, so the url must already end where the
                // token belongs.
                GetWeHybridUrlState(weHybridUrl = weHybridData.url + token, errors = vehicle.collectSources())
            }
        }


    private fun errorState(errorException: Throwable): GetWeHybridUrlState =
        GetWeHybridUrlState(errors = listOf(Resource.Error<Nothing>(errorException, DataSource2.UseCase())))
}
