/*
 * Turns the vehicle and account substates into auto-clear setup states and emits them into the
 * collector. If either substate is not ready, it emits one state that holds only their combined
 * errors. Otherwise it picks the owner or guest setup stream from the given flow and maps each of
 * its items into a state.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.evreza.EvreZaFlow

internal suspend fun FlowCollector<EvreZaAutoClearSetupUCState>.emitFlowStep(
    flow: EvreZaFlow,
    uc: EvreZaAutoClearSetupUC,
    pair: Pair<AEvreZaBaseUC.VehicleSubstate, AEvreZaBaseUC.AccountSubState>,
) {
    val vehicle = pair.first
    val account = pair.second
    val state =
        if (!vehicle.isReady || !account.isReady) {
            // The errors are concatenated with the vehicle's first; an empty list comes out when
            // neither substate has any errors.
            flowOf(
                EvreZaAutoClearSetupUCState(
                    errors = vehicle.errors + account.errors,
                )
            )
        } else {
            when (flow) {
                EvreZaFlow.Owner ->
                    uc.getClearOwnerSetupStream(
                        vehicleVin = vehicle.vehicleVin,
                        accountGuid = account.accountGuid,
                    )

                EvreZaFlow.Guest ->
                    uc.getClearGuestSetupStream(
                        vehicleVin = vehicle.vehicleVin,
                        accountGuid = account.accountGuid,
                    )
            }.map { source ->
                EvreZaAutoClearSetupUCState(
                    errors = source.errors,
                    isLoading = source.isLoading,
                    needAuthenticate = source.isNeedSignature(),
                    dkSignature = source.dkSignature,
                )
            }
        }
    // emitAll suspends until the chosen flow completes.
    emitAll(state)
}
