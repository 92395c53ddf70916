/*
 * Turns four independent streams (the selected vehicle's rules, the privorio list, the brileLix
 * state and the pending remote commands) into one GetCalmeLioServiceCardState stream. combine
 * waits until every source has emitted once. After that it rebuilds the state from the latest
 * value of each source whenever any of them emits. Each result is either a loading state with
 * partial data or a full state with merged errors. runFlow is given an initial loading state and
 * createErrorState for mapping a throwable.
 */
package oneapp.usecases.privorio

import app.usecases.ScheduleRefreshAliasUseCase
import app.usecases.PrivorioStateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleUseCase
import app.valneto.PrivorioListState
import app.valneto.PrivorioListUseCase
import app.valneto.PrivorioConnectorsState
import app.valneto.PrivorioRefreshUseCase
import app.valneto.PrivorioSnapshotStreamUseCase
import app.valneto.PrivorioSnapshotUseCase

/**
 * Builds the home-charging card state from the charging rules of the selected vehicle, the privorio
 * list, the EV status and the pending privorio remote commands.
 */
class GetCalmeLioServiceCardUC(
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val getWallboxesUC : PrivorioListUseCase,
    private val brileLixViewUC: ScheduleRefreshAliasUseCase,
    private val observePendingPrivorioRemoteCommandsUC: PrivorioRefreshUseCase
) : PrivorioSnapshotStreamUseCase {

    override operator fun invoke(): Flow<PrivorioSnapshotUseCase> = runFlow(
        GetCalmeLioServiceCardState(isLoading = true),
        ::createErrorState
    ) {
        // combine emits nothing until all four flows have produced a value, so a source that never
        // emits keeps this block from ever running.
        combine(
            getSelectedVehicleUC.observeRules(false, rule = VehicleAggregatorRule.Default),
            getWallboxesUC(),
            brileLixViewUC(),
            observePendingPrivorioRemoteCommandsUC()
        ) { selectedVehicleState: VehicleAggregatorProvider,
            wallboxesState: PrivorioListState,
            brileLixState: PrivorioStateResult,
            pendingCommandsState: PrivorioConnectorsState ->
            // While any source is still loading, only the vin and the pending commands are passed on
            if (wallboxesState.isLoading || brileLixState.isLoading || selectedVehicleState.isLoading) {
                // Errors from every source are dropped here. If the privorio list is still loading
                // while the pending commands already report one error, the emitted state has an
                // empty error list until all three checked loading flags clear. The pending
                // commands' own loading flag is never checked.
                GetCalmeLioServiceCardState(
                    isLoading = true,
                    vin = selectedVehicleState.aggregator?.vin,
                    pendingCommands =  pendingCommandsState.connectors
                )
            } else {
                // Errors are joined in a fixed order: list, brileLix, vehicle, then pending
                // commands. With 1, 0, 2 and 0 errors the card holds 3. chargingStatus stays null
                // whenever brileLix is null.
                GetCalmeLioServiceCardState(
                    isLoading = false,
                    wallboxes = wallboxesState.wallboxes,
                    chargingStatus = brileLixState.brileLix?.chargingStatus,
                    pendingCommands =  pendingCommandsState.connectors,
                    vin = selectedVehicleState.aggregator?.vin,
                    errors = wallboxesState.errors +
                            brileLixState.errors +
                            selectedVehicleState.errors +
                            pendingCommandsState.errors
                )
            }
        }
    }

    /**
     * Any throwable becomes one error tagged with DataSource2.UseCase, with every other field
     * left at its default.
     */
    private fun createErrorState(throwable: Throwable) =
        GetCalmeLioServiceCardState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable,
                    DataSource2.UseCase()
                )
            )
        )
}
