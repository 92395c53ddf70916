/*
 * Replaces the stored dashboard cards for the selected vehicle with a given list and reports the
 * outcome as a flow of visibility states. hideCards starts with a loading state and observes the
 * vehicle rule streams with the default rule. For each emission, it either passes the stream's
 * errors on or replaces the cards under that vehicle's VIN and reports the errors collected from
 * that replacement.
 */
package oneapp.usecases.dashboard.cards

import app.domain.aggregators.DashboardCardsRepository
import dashboard.cards.DashboardCardVisibility
import dashboard.cards.HideCardsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleStreamsUseCase

class StoreUnavailableCardsUC(
        private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase,
        private val dashboardRepository: DashboardCardsRepository
) : HideCardsUseCase {
    override fun hideCards(list: List<DashboardCard>): Flow<DashboardCardVisibility> = runFlow(
            StoreUnavailableCardsState(isLoading = true),
            onError = { errorState(it) }
    ) {
        observeSelectedVehicleUC.observeRuleStreams(
                forceUpdate = false,
                rule = VehicleAggregatorRule.Default
        ).loadingFlow()
                .map {
                    // A stream error skips the repository, so no cards are replaced for that
                    // emission.
                    if (it.hasError()) {
                        StoreUnavailableCardsState(errors = it.errors)
                    } else {
                        val vin = it.aggregator?.vin.orEmpty()
                        val refreshResult = dashboardRepository.replaceCards(
                                vin,
                                list
                        )

                        StoreUnavailableCardsState(errors = refreshResult.collectSources())
                    }
                }
    }

    /**
     * Wraps the throwable as one error tagged with a use-case data source, with loading cleared.
     */
    private fun errorState(t: Throwable): StoreUnavailableCardsState {
        return StoreUnavailableCardsState(
                errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase())),
                isLoading = false
        )
    }
}
