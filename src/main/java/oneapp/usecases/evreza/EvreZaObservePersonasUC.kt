/*
 * Streams issued-persona states for a vehicle. The base class supplies the vehicle and auth
 * streams as a pair, and an error in either one is emitted at once. Otherwise persona data for
 * that vin and account guid is observed, and each emission becomes a state with personas ordered
 * by full name. flatMapLatest cancels the persona observation whenever the paired streams emit
 * again.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.usecases.evreza.EvreZaObservePersonasUCState
import app.evreza.usecase.KeyRequestUseCase
import app.vehicle.VehicleRuleUseCase

class EvreZaObservePersonasUC(
    private val evreZaRepository: EvreZaService,
    selectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider
) : AEvreZaBaseUC(selectedVehicleUC, appRepository),
    KeyRequestUseCase {

    /**
     * Wraps any throwable into a state with one UseCase-typed error, and serves as runFlow's
     * onError mapper.
     */
    private fun toErrorState(throwable: Throwable) = EvreZaObservePersonasUCState(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = throwable,
                type = DataSource2.UseCase()
            )
        )
    )

    /**
     * sortedBy returns a new list and keeps the relative order of personas with equal names.
     */
    private fun sortByName(data: List<EvreZaPersona>): List<EvreZaPersona> {
        return data.sortedBy { it.fullName }
    }

    override fun requestKeys(vehicleVin: String?): Flow<EvreZaObservePersonasUCState> {
        return runFlow(
            startWith = EvreZaObservePersonasUCState(isLoading = true),
            onError = { throwable ->
                toErrorState(throwable)
            }
        ) {
            // vehicleVin is passed on to the base class, and the paired result is destructured
            // with the vehicle state first and the auth state second.
            getCombinedVehicleAccountStreams(vehicleVin).flatMapLatest { (vehicleContainerState, authContainerState) ->
                when {
                    // Errors from both sides are joined with the vehicle errors first, so one
                    // failing side is enough to skip the persona lookup.
                    vehicleContainerState.hasError() || authContainerState.hasError() -> {
                        flowOf(
                            EvreZaObservePersonasUCState(
                                errors = vehicleContainerState.errors + authContainerState.errors
                            )
                        )
                    }
                    else -> {
                        // Both ids come from the container states, not from the vehicleVin
                        // argument.
                        evreZaRepository.observePersonaData(
                            vehicleVin = vehicleContainerState.vehicleVin,
                            accountGuid = authContainerState.accountGuid
                        ).mapLatest { containerIssuedPersonas ->
                            EvreZaObservePersonasUCState(
                                errors = containerIssuedPersonas.collectSources(),
                                issuedPersonas = sortByName(containerIssuedPersonas.localSource.data.orEmpty())
                            )
                        }
                    }
                }
            }
        }
    }
}
