/*
 * Builds the guest-vehicles screen state as a flow by joining the status from the carousel use
 * case with the guest vehicle list from the key list provider. The carousel status picks the
 * branch: loading, garage error, the sharing-enabled path that loads vehicles, or a plain state
 * carrying only isEnrolled. In the sharing-enabled path, when the carousel list is not ready, it
 * also watches the keys stored for those vehicles' VINs and calls refresh when their key ids
 * change. refresh only reaches the carousel use case, and runFlow maps thrown errors through
 * errorState.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.orEmpty
import app.evreza.usecase.KeyListProvider
import app.evreza.usecase.KeyListUseCase2
import app.evreza.usecase.KeyRefreshFlowUseCase

class EvreZaGuestVehiclesViewUC(
    getEvreZaGuestCarouselViewUC: KeyListUseCase2,
    observeGuestVehicleListUC: KeyListProvider,
    private val evreZaRepository: EvreZaService,
    private val appRepository: AggregatorProvider
) : KeyRefreshFlowUseCase {

    private val carouselUseCase = getEvreZaGuestCarouselViewUC
    private val observeGuestVehicleListUseCase = observeGuestVehicleListUC

    /**
     * Wraps the throwable in a one-item list of Resource.Error tagged with a use-case DataSource2;
     * invoke passes this to runFlow as its error mapper.
     */
    private fun errorState(error: Throwable) =
        EvreZaGuestVehiclesViewUCState(
            errors = DataSource2.UseCase().run { listOf(Resource.Error<Nothing>(error, this)) })

    private fun listenOnRemovedKey(guestVehicles: List<EvreZaGuestVehicle>) =
        (flowOf(true)
            .map { appRepository.getAuthAggregator() }
            .flatMapLatest { authAggregator ->
                val vins = guestVehicles.map { it.vin }
                // Watches keys for every VIN in the list, scoped to the aggregator's guid.
                evreZaRepository.observeVehicleKeys(vins, authAggregator.authData.guid.orEmpty())
                    // Every emission counts as unchanged; a change of the key ids only triggers a refresh.
                    .distinctUntilChanged { old, new ->
                        if (old.localSource.data?.map { it.keyInfoId } !=
                            new.localSource.data?.map { it.keyInfoId }) {
                            // refresh runs as a side effect inside the comparator, restarting the
                            // carousel use case; a new upstream emission then cancels this
                            // listener through flatMapLatest.
                            refresh()
                        }
                        // Always returning true lets only the first emission through, so the
                        // mapLatest in invoke builds its state once per carousel state.
                        true
                    }
                    .map { true }
            })

    /**
     * Maps each key list state into a CarouselVehiclesState, with keys becoming guestVehicles.
     */
    private fun loadVehiclesForCarousel() =
        (observeGuestVehicleListUseCase()
            .mapLatest { vehicleListState ->
                CarouselVehiclesState(
                    isLoading = vehicleListState.isLoading,
                    errors = vehicleListState.errors,
                    guestVehicles = vehicleListState.keys)
            })

    override operator fun invoke() =
        (runFlow(
            EvreZaGuestVehiclesViewUCState(isLoading = true),
            { error -> errorState(error) }
        ) {
            // Skipping equal states stops flatMapLatest from restarting its inner flows for
            // repeats.
            carouselUseCase()
                .distinctUntilChanged()
                .flatMapLatest { subState ->
                    when {
                        // Branch order matters: a state with isLoading and isReady both set shows
                        // loading, not the garage error.
                        subState.isLoading -> EvreZaGuestVehiclesViewUCState(
                            isLoading = subState.isLoading).asFlow()
                        subState.isReady -> EvreZaGuestVehiclesViewUCState(
                            errors = subState.errors,
                            isLoading = subState.isLoading,
                            isGarageError = true
                        ).asFlow()
                        subState.isSharingEnabled -> (loadVehiclesForCarousel()
                            .distinctUntilChanged()
                            .flatMapLatest { carouselState ->
                                when {
                                    carouselState.isLoading -> EvreZaGuestVehiclesViewUCState(
                                        isLoading = true,
                                        isEnrolled = subState.isSharingEnabled).asFlow()
                                    // The branch at 71 already took every state with
                                    // subState.isReady set, so here only carouselState.isReady
                                    // decides; for example, a not-ready carousel list starts the
                                    // key listener.
                                    carouselState.isReady.not() && subState.isReady.not() ->
                                        listenOnRemovedKey(carouselState.guestVehicles)
                                            .mapLatest {
                                                EvreZaGuestVehiclesViewUCState(
                                                    errors = carouselState.errors,
                                                    isEnrolled = subState.isSharingEnabled,
                                                    guestVehicles = carouselState.guestVehicles)
                                            }
                                    else -> EvreZaGuestVehiclesViewUCState(
                                        errors = carouselState.errors + subState.errors,
                                        isEnrolled = subState.isSharingEnabled).asFlow()
                                }
                            })
                        else -> EvreZaGuestVehiclesViewUCState(
                            isEnrolled = subState.isSharingEnabled).asFlow()
                    }
                }
        })

    override fun refresh() {
        // The vehicle list provider is not refreshed here.
        carouselUseCase.refresh()
    }

}
