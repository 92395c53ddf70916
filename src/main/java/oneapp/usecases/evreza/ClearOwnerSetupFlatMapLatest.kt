/*
 * Decides, for each DeactivateSubstate, whether to pass it on as a one-item flow or swap it for
 * the use case's clear-data stream for this VIN and account, then emits every value of the chosen
 * flow into the collector.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Switch to clearDataStream only if deactivation failed and does not need signature.
 */
internal class ClearOwnerSetupFlatMapLatest(
    private val uc: EvreZaAutoClearSetupUC,
    private val vehicleVin: String,
    private val accountGuid: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<EvreZaAutoClearSetupUC.DeactivateSubstate>,
        substate: EvreZaAutoClearSetupUC.DeactivateSubstate,
    ) {
        // Both conditions must hold, so a substate that needs a signature passes through unchanged
        // even when it carries errors.
        val flow: Flow<EvreZaAutoClearSetupUC.DeactivateSubstate> = if (!substate.isNeedSignature() && substate.hasError()) {
            // error + no signature → clear data
            uc.getClearDataStream(vehicleVin, accountGuid)
        } else {
            flowOf(substate)
        }
        collector.emitAll(flow)
    }
}
