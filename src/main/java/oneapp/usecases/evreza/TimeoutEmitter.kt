/*
 * Each call emits exactly one StepSubstate with default values into the given collector, whatever
 * state led to the call.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a default StepSubstate to the collector.
 */
internal class TimeoutEmitter : suspend (FlowCollector<EvreZaAutoClearSetupUC.StepSubstate>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<EvreZaAutoClearSetupUC.StepSubstate>) {
        collector.emit(EvreZaAutoClearSetupUC.StepSubstate())
    }
}
