/*
 * Streams the user's vehicle orders, gated by the VEHICLE_ORDER_TRACKER feature. runFlow starts
 * with a loading state, then each emission of the feature stream maps to one orders state, and
 * thrown errors become an error state from stateForError.
 */
package oneapp.usecases.garage

import app.appfeatures.AppFeatureStreamUseCase
import app.garage.usecase.StreamUseCase
import app.garage.usecase.VotVehiclesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.domain.orders.OrdersAggregatorProvider

class GetVehicleOrdersUC(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val repository: OrdersAggregatorProvider
) : StreamUseCase {

    override fun invoke(): Flow<VotVehiclesUseCase> =
        runFlow(
            startWith = GetVehicleOrdersUCState(isLoading = true),
            onError = { error -> stateForError(error) }
        ) {
            val appFeatures = observeAppFeaturesUC
                .observeFeatures(FeatureKey.VEHICLE_ORDER_TRACKER)
            appFeatures.map {
                // The feature is checked twice on purpose: isReady must be true and the key must
                // be enabled in the emitted feature set.
                val ucState: GetVehicleOrdersUCState = if (
                    !it.isReady || !it.appFeatures.isFeatureEnabled(
                        FeatureKey.VEHICLE_ORDER_TRACKER
                    )
                ) {
                    // While features are loading, failed or disabled, the feature stream's errors
                    // and loading flag pass through with an empty list, and the repository is not
                    // queried.
                    GetVehicleOrdersUCState(
                        errors = it.errors,
                        isLoading = it.isLoading,
                        votVehicles = emptyList()
                    )
                } else {
                    // Queried again on every feature emission that passes the gate, so repeated
                    // emissions refetch the aggregator.
                    val list = repository
                        .getOrdersAggregator()
                    GetVehicleOrdersUCState(
                        errors = list.collectSources(),
                        votVehicles = list.source.data ?: emptyList()
                    )
                }

                ucState

            }
        }

    /**
     * Error state with no orders list set, holding only the throwable as a UseCase-tagged error.
     */
    private fun stateForError(t: Throwable): GetVehicleOrdersUCState {
        return GetVehicleOrdersUCState(
            errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase()))
        )
    }

}
