/*
 * Saves which screen number was last opened for a vehicle's digital key. loadScreen hands runFlow
 * a loading state, the error mapper and a block that maps each vehicle and account sub-state pair
 * from the base class's combined streams. Each pair yields a state holding either the sub-states'
 * errors or the errors from saving the screen.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.KeyStateMarker
import app.vehicle.VehicleRuleUseCase

/**
 * Use case that handler operation of saving latest opened screen on digital key.
 */
class UpdateEvreZaScreenUC(
    private val repository: EvreZaService,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider
) : ScreenStateUseCase,
    AEvreZaBaseUC(
        getSelectedVehicleUC,
        appRepository
    ) {

    override fun loadScreen(
        vehicleVin: String,
        screenNumber: Int
    ): Flow<KeyStateMarker> =
        runFlow(
            startWith = UpdateEvreZaScreenUCState(isLoading = true),
            onError = ::toErrorState
        ) {
            // mapLatest cancels the unfinished block for the previous pair when a new pair
            // arrives, so a save for stale data is abandoned.
            getCombinedVehicleAccountStreams(vehicleVin).mapLatest { (vehicleSubState, accountSubState) ->
                if (vehicleSubState.hasError() || accountSubState.hasError())
                    // The save is skipped when either sub-state has an error, and both error lists
                    // are concatenated, vehicle first.
                    UpdateEvreZaScreenUCState(
                        errors = vehicleSubState.errors + accountSubState.errors
                    )
                else {
                    // The VIN comes from the vehicle sub-state, not from the vehicleVin argument.
                    val screenState =
                        EvreZaScreen(
                            vin = vehicleSubState.vehicleVin,
                            screenNumber = screenNumber
                        )
                    // The state carries only the errors collectSources extracts from the save
                    // result.
                    UpdateEvreZaScreenUCState(
                        errors = repository.saveKeyScreen(
                            evreZaScreen = screenState,
                            accountGuid = accountSubState.accountGuid
                        ).collectSources()
                    )
                }
            }
        }

    /** Create proper state message according to error state. */
    private fun toErrorState(error: Throwable): UpdateEvreZaScreenUCState =
        UpdateEvreZaScreenUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
}
