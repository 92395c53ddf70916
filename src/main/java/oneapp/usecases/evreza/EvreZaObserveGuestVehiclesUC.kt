/*
 * Streams guest-vehicle states for the signed-in account. The auth aggregator is read once, and
 * its result either ends the chain with its errors or starts a key-screen observation whose
 * emissions become states with vehicles ordered by vin.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.orEmpty
import oneapp.usecases.evreza.EvreZaObserveGuestVehiclesUCState
import app.evreza.usecase.KeyListProvider

class EvreZaObserveGuestVehiclesUC(
    private val appRepository: AggregatorProvider,
    private val evreZaRepository: EvreZaService
): KeyListProvider {

    /**
     * runFlow gets a loading state to start with, and onError turns any exception into a state
     * that holds a single UseCase-typed error and no vehicles.
     */
    override fun invoke(): Flow<EvreZaObserveGuestVehiclesUCState> = runFlow(
        startWith = EvreZaObserveGuestVehiclesUCState(isLoading = true),
        onError = { ucException ->
            EvreZaObserveGuestVehiclesUCState(
                errors = listOf(
                    Resource.Error<Nothing>(
                        throwable = ucException,
                        type = DataSource2.UseCase()
                    )
                ),
            )
        }
    ) {
        // flowOf(true) emits once, so the aggregator is fetched a single time per collection, and
        // mapLatest lets the suspend call run inside the flow.
        flowOf(true).mapLatest {
            appRepository.getAuthAggregator()
        }.flatMapLatest { containerState ->
            when {
                // When hasSources() is true, only the aggregator's errors are emitted and the key
                // screen is never observed.
                containerState.hasSources() -> EvreZaObserveGuestVehiclesUCState(
                    errors = containerState.errors
                ).asFlow()
                else -> evreZaRepository
                    .observeKeyScreen(
                        accountGuid = containerState.authData.guid.orEmpty()
                    ).mapLatest { containerDetails ->
                        EvreZaObserveGuestVehiclesUCState(
                            errors = containerDetails.collectSources(),
                            guestVehicles = containerDetails.localSource.data.orEmpty().sortedBy {
                                // Sorting by vin keeps the order fixed across emissions, e.g. vins
                                // B2 then A1 arrive as A1, B2.
                                it.vin
                            }
                        )
                    }
            }
        }
    }
}
