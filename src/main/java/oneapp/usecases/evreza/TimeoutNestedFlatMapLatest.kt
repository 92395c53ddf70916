package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * flatMapLatest handler run after all keys were synced for a retry: restarts the auto-clear
 * timer and continues with the timeout stream of the next attempt. The sync substate is not
 * passed on.
 */
internal class TimeoutNestedFlatMapLatest(
    private val uc: EvreZaAutoClearSetupUC,
    private val attempt: Int,
) : suspend (EvreZaAutoClearSetupUC.StepSubstate) -> Flow<EvreZaAutoClearSetupUC.StepSubstate> {
    override suspend operator fun invoke(substate: EvreZaAutoClearSetupUC.StepSubstate): Flow<EvreZaAutoClearSetupUC.StepSubstate> =
        flow { emitTimeoutStep(uc, attempt) }
}
