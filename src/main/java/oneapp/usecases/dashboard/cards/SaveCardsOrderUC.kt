/*
 * Saves a new dashboard card order together with the hidden cards for the selected vehicle,
 * reported as a stream of SaveCardsOrderState values. The vehicle rule stream is mapped so that
 * each ready vehicle state leads to one repository save, and that save's result errors become the
 * emitted state.
 */
package oneapp.usecases.dashboard.cards

import dashboard.cards.SaveCardLayoutUseCase
import app.domain.aggregators.DashboardCardsRepository
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleStreamsUseCase

class SaveCardsOrderUC(
    private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase,
    private val dashboardRepository: DashboardCardsRepository
) : SaveCardLayoutUseCase {

    /**
     * runFlow is given a loading state to start with, and turns any thrown error into a state
     * holding one UseCase-typed error.
     */
    override fun saveCardLayout(newCardOrder: List<DashboardCard>, hiddenCards: List<DashboardCard>) = runFlow(
        startWith = SaveCardsOrderState(isLoading = true),
        onError = { t -> SaveCardsOrderState(errors = listOf(Resource.Error<Nothing>(throwable = t, type = DataSource2.UseCase()))) },
    ) {
        // Because map runs once per emission, each ready emission of this stream repeats the save.
        observeSelectedVehicleUC.observeRuleStreams(false, VehicleAggregatorRule.Default).loadingFlow().map { state: VehicleAggregatorProvider ->
            when {
                // Without a usable vehicle state its errors are passed on and nothing is saved
                !state.isReady -> SaveCardsOrderState(errors = state.errors)
                else -> {
                    val aggregator = state.aggregator
                    // A null aggregator or vin falls back through orEmpty, and the save still
                    // runs.
                    val vin = aggregator?.vin.orEmpty()
                    val result = dashboardRepository.saveCardsOrder(vin, newCardOrder, hiddenCards)
                    SaveCardsOrderState(errors = result.collectSources())
                }
            }
        }
    }
}
