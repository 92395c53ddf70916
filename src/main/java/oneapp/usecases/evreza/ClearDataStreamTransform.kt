/*
 * Emits one DeactivateSubstate with the step's errors when the step is ready. Otherwise it
 * refreshes the screen cache for this vehicle and passes each update through
 * ClearDataStreamMapper, which cancels the auto-clear timer whenever an update reports an error.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.DeactivateSubstate
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.StepSubstate

internal class ClearDataStreamTransform(
    private val uc: EvreZaAutoClearSetupUC,
    private val vehicleVin: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<DeactivateSubstate?>,
        p: StepSubstate,
    ) = if (p.isReady) {
        flowOf(
            DeactivateSubstate(errors = p.errors),
        )
    } else {
        uc.updateScreenCache(vehicleVin)
            .map(ClearDataStreamMapper(uc)::invoke)
    }.let { flow -> collector.emitAll(flow) }
}
