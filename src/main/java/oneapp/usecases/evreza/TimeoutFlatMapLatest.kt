/*
 * Turns each ClearState into a flow of StepSubstate and forwards all of it to the collector.
 * Before choosing, it stops the use case's auto-clear timer and resets the shared clearState, so
 * these side effects run for every incoming state. Success and Unknown yield one default
 * StepSubstate; Error either starts a key sync followed by a nested handler, or ends with an error
 * substate.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * flatMapLatest handler for ClearState.
 *
 * Cancels the auto-clear timer and resets the clear state to Unknown before mapping the state.
 */
internal class TimeoutFlatMapLatest(
    private val uc: EvreZaAutoClearSetupUC,
    private val attempt: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<EvreZaAutoClearSetupUC.StepSubstate>,
        state: EvreZaAutoClearSetupUC.ClearState,
    ) {
        uc.cancelAutoClearTimer()
        uc.clearState.value = EvreZaAutoClearSetupUC.ClearState.Unknown

        // The when has no else branch, so it covers all ClearState cases, and any new case needs a
        // branch here.
        val flow: Flow<EvreZaAutoClearSetupUC.StepSubstate> = when (state) {
            EvreZaAutoClearSetupUC.ClearState.Success -> {
                // ClearState.Success → success
                flowOf(EvreZaAutoClearSetupUC.StepSubstate())
            }
            is EvreZaAutoClearSetupUC.ClearState.Error -> {
                // For example, attempt 1 goes to the sync branch, while attempt 2 wraps
                // state.throwable in a Resource.Error tagged with DataSource2.UseCase.
                if (attempt != 2) {
                    // Error + retries remaining → sync + nested retry
                    uc.getSyncAllKeysStream()
                        .flatMapLatest(TimeoutNestedFlatMapLatest(uc, attempt))
                } else {
                    // Error + no retries → emit error
                    flowOf(EvreZaAutoClearSetupUC.StepSubstate(
                        errors = listOf(Resource.Error<Nothing>(state.throwable, DataSource2.UseCase()))
                    ))
                }
            }
            EvreZaAutoClearSetupUC.ClearState.Unknown -> {
                flowOf(EvreZaAutoClearSetupUC.StepSubstate())
            }
        }
        collector.emitAll(flow)
    }
}
