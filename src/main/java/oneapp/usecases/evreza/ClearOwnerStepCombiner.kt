/*
 * Builds a substate from the signature state and the step substate, joining errors with signature
 * errors first; loading, verification and signature come from the signature state, and
 * assetPersonaId comes from the constructor's substate.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeySignatureState3
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.DeactivateSubstate
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.StepSubstate

internal class ClearOwnerStepCombiner(
    private val subState: DeactivateSubstate,
) {
    suspend operator fun invoke(
        t1: KeySignatureState3,
        d: StepSubstate,
    ) = DeactivateSubstate(
        errors = t1.errors + d.errors,
        isLoading = t1.isLoading,
        needSignature = t1.isVerified,
        assetPersonaId = subState.assetPersonaId,
        dkSignature = t1.signature,
    )
}
