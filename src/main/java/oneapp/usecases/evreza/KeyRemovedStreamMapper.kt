/*
 * Converts each aggregator from key removal into one StepSubstate that holds the aggregator's
 * collected sources as its errors, plus a signature flag.
 */
package oneapp.usecases.evreza

import evreza.aggregator.GetEvreZaInfoAggregator

/**
 * Maps removeEvreZa result into StepSubstate.
 * isNeedSignature = local source result is not null
 */
internal class KeyRemovedStreamMapper : suspend (GetEvreZaInfoAggregator) -> EvreZaAutoClearSetupUC.StepSubstate {
    override suspend operator fun invoke(aggregator: GetEvreZaInfoAggregator): EvreZaAutoClearSetupUC.StepSubstate {
        val isNeedSignature = aggregator.localSource.data != null
        // Whatever collectSources returns is stored as the errors list without any filtering here.
        val errors = aggregator.collectSources()
        return EvreZaAutoClearSetupUC.StepSubstate(
            errors = errors,
            isNeedSignature = isNeedSignature,
        )
    }
}
