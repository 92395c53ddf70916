/*
 * Reports whether a key exists for one VIN. It first joins the selected-vehicle and account
 * streams, and if either carries errors it emits a single error state. Otherwise it switches to
 * the key-info stream for that vehicle and account, and maps each emission to a state. runFlow
 * wraps the pipeline with a loading start state and turns thrown errors into a use-case error.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.evreza.usecase.KeyAuthState
import app.evreza.usecase.VehicleKeyFetchUseCase
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleRuleUseCase

internal class CanUseEvreZaUC(
    private val evreZaRepository: EvreZaService,
    selectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
) : AEvreZaBaseUC(selectedVehicleUC, appRepository),
    VehicleKeyFetchUseCase {

    override fun observeVehicle(vehicleVin: String): Flow<KeyAuthState> {
        return runFlow(
            startWith = CanUseEvreZaUCState(isLoading = true),
            onError = {
                CanUseEvreZaUCState(
                    errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())),
                )
            },
        ) {
            getCombinedVehicleAccountStreams(
                vehicleVin,
            ).flatMapLatest { (selectedVehicleState, accountResponse) ->
                if (selectedVehicleState.hasError() || accountResponse.hasError()) {
                    // Errors from both sources are joined into one list, vehicle errors first.
                    flowOf(
                        CanUseEvreZaUCState(
                            errors = selectedVehicleState.errors + accountResponse.errors,
                        ),
                    )
                } else {
                    // The VIN used here comes from the vehicle state, not from the vehicleVin
                    // argument.
                    evreZaRepository.observeKeyInfo(
                        vin = selectedVehicleState.vehicleVin,
                        accountGuid = accountResponse.accountGuid,
                    ).map {
                        CanUseEvreZaUCState(
                            errors = it.collectSources(),
                            keyExist = it.sdkSource.data != null,
                        )
                    }
                }
            }
        }
    }
}
