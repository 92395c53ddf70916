package oneapp.usecases.evreza

import app.evreza.usecase.KeyStatusMarker

/**
 * Maps syncAllKeys result to StepSubstate.
 * The result itself is ignored; always emits a default StepSubstate.
 */
internal class SyncAllKeysStreamMapper : suspend (KeyStatusMarker) -> EvreZaAutoClearSetupUC.StepSubstate {
    /**
     * The sync status is ignored, so every sync outcome maps to the same default substate.
     */
    override suspend operator fun invoke(status: KeyStatusMarker): EvreZaAutoClearSetupUC.StepSubstate =
        EvreZaAutoClearSetupUC.StepSubstate()
}
