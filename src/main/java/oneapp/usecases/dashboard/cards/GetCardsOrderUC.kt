/*
 * Builds a flow of dashboard card states for the selected vehicle. Each vehicle value triggers
 * four repository reads keyed by its VIN, and their card lists and errors are merged into one
 * GetCardsOrderState. runFlow gets a loading start state and an error mapper.
 */
package oneapp.usecases.dashboard.cards

import app.domain.aggregators.DashboardCardsRepository
import dashboard.cards.DashboardCardsFlowUseCase
import dashboard.cards.DashboardCardsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import app.vehicle.VehicleRuleStreamsUseCase

class GetCardsOrderUC(
    private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase,
    private val dashboardRepository: DashboardCardsRepository
) : DashboardCardsFlowUseCase {

    override fun invoke(): Flow<@JvmSuppressWildcards DashboardCardsSource> {
        return runFlow(
            startWith = GetCardsOrderState(isLoading = true),
            onError = ::toErrorState,
        ) {
            val selectedVehicle = observeSelectedVehicleUC.observeRuleStreams(
                false,
                VehicleAggregatorRule.Default
            ).loadingFlow()

            // mapLatest cancels unfinished work when a new vehicle value arrives. A value that is
            // not ready yields only its errors, with isLoading false.
            selectedVehicle.mapLatest { returns ->
                if (!returns.isReady) return@mapLatest GetCardsOrderState(errors = returns.errors)

                // The four reads run one after another with the same VIN, which falls back through
                // orEmpty() when the aggregator is null.
                val disableApp2 = dashboardRepository.fetchCards(returns.aggregator?.vin.orEmpty())
                val data = dashboardRepository.getCards(returns.aggregator?.vin.orEmpty())
                val freshCards = dashboardRepository.loadCards(returns.aggregator?.vin.orEmpty())
                val disableApp1 = dashboardRepository.refreshCards(returns.aggregator?.vin.orEmpty())
                with(returns) {
                    // Null cards are dropped from every list. For example, data [A, B, C] minus
                    // refresh [B] gives hiddenCards [A, C], and every copy of B is removed.
                    GetCardsOrderState(
                        errors = disableApp2.collectSources() + data.collectSources() + freshCards.collectSources() + disableApp1.collectSources() + errors,
                        isLoading = isLoading,
                        cardsOrder = disableApp2.cards.data.orEmptyList().filterNotNull(),
                        // Old cards leave out every card that the refresh call returns
                        hiddenCards = data.cards.data.orEmptyList().filterNotNull() - disableApp1.cards.data.orEmptyList().filterNotNull().toSet(),
                        currentVisibleCards = freshCards.cards.data.orEmptyList().filterNotNull(),
                    )
                }
            }
        }
    }

    /**
     * Wraps any thrown error as one Resource.Error with an Unknown source.
     */
    private fun toErrorState(throwable: Throwable) =
        GetCardsOrderState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Unknown())))
}
