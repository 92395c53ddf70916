/*
 * Merges key-info state and step substate into one substate, concatenating errors with key-info
 * errors first; loading is taken only from the key-info state.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.CompletionState
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.DeactivateSubstate
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.StepSubstate

internal class ClearGuestStepCombiner {
    suspend operator fun invoke(
        a: CompletionState,
        d: StepSubstate,
    ) = DeactivateSubstate(
        errors = a.errors + d.errors,
        isLoading = a.isLoading,
    )
}
