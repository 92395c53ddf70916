/*
 * Builds the key-screen state for one VIN by pairing the vehicle and account streams from the base
 * class and asking the service for the screen of that vehicle and account.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import evreza.aggregator.EvreZaService
import app.evreza.usecase.VehicleKeyLoader
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleRuleUseCase

class GetEvreZaScreenUC(
    private val repository: EvreZaService,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider

) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository), VehicleKeyLoader {

    override fun loadKeys(vehicleVin: String) =
        runFlow(
            startWith = GetEvreZaScreenUCState(isLoading = true),
            onError = { it.toErrorState() }
        ) {
            getCombinedVehicleAccountStreams(vehicleVin)
                .mapLatest { (vehicle, account) ->
                    if (vehicle.hasError() || account.hasError()) {
                        return@mapLatest GetEvreZaScreenUCState(
                            errors = vehicle.errors + account.errors
                        )
                    }
                    // The VIN and account GUID come from the latest stream values, and mapLatest
                    // drops a request still running when a newer pair arrives; source errors
                    // travel with any screen data.
                    repository.getKeyScreen(vehicle.vehicleVin, account.accountGuid)
                        .let {
                            GetEvreZaScreenUCState(
                                errors = it.collectSources(),
                                evreZaScreen = it.evreZaScreen.data
                            )
                        }
                }
        }


    private fun Throwable.toErrorState() = GetEvreZaScreenUCState(
        errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
    )

}
