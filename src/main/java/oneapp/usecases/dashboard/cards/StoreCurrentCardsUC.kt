/*
 * Stores the given dashboard card list for the selected vehicle, exposed as a stream of
 * StoreCurrentCardsState values. Each ready state from the vehicle rule stream leads to one
 * repository store call, and that call's result errors form the emitted state.
 */
package oneapp.usecases.dashboard.cards

import dashboard.cards.ReorderCardsUseCase
import app.domain.aggregators.DashboardCardsRepository
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleStreamsUseCase

class StoreCurrentCardsUC(
    private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase,
    private val dashboardRepository: DashboardCardsRepository
) : ReorderCardsUseCase {

    /**
     * runFlow starts from a loading state and maps any thrown error to a state with a single
     * UseCase-typed error.
     */
    override fun reorderCards(list: List<DashboardCard>) = runFlow(
        startWith = StoreCurrentCardsState(isLoading = true),
        onError = { t -> StoreCurrentCardsState(errors = listOf(Resource.Error<Nothing>(throwable = t, type = DataSource2.UseCase()))) }
    ) {
        // Since map runs per emission, repeated ready emissions store the same list again.
        observeSelectedVehicleUC.observeRuleStreams(false, VehicleAggregatorRule.Default).loadingFlow().map { state: VehicleAggregatorProvider ->
            when {
                // Without a usable vehicle state its errors are passed on and nothing is stored
                !state.isReady -> StoreCurrentCardsState(errors = state.errors)
                else -> {
                    val aggregator = state.aggregator
                    // A null aggregator or vin is replaced through orEmpty before storing.
                    val vin = aggregator?.vin.orEmpty()
                    val result = dashboardRepository.storeCards(vin, list)
                    StoreCurrentCardsState(errors = result.collectSources())
                }
            }
        }
    }

}
