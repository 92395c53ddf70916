package oneapp.usecases.evreza

import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.DeactivateSubstate
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.StepSubstate

internal class ClearDataStreamMapper(
    private val uc: EvreZaAutoClearSetupUC,
) {
    suspend operator fun invoke(d: StepSubstate): DeactivateSubstate {
        // Only errors are copied from the step; every other substate field keeps its constructor
        // default.
        var substate = DeactivateSubstate(
            errors = d.errors,
        )

        // cancel the auto-clear timer when the step reports an error
        if (d.hasError()) {
            uc.cancelAutoClearTimer()
        }

        // emit the result
        return substate
    }
}
