/*
 * A substate with errors is switched to the clear-data stream for this vehicle and account, and
 * one without errors is passed on as a flow.
 */
package oneapp.usecases.evreza

import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.DeactivateSubstate
import oneapp.utilsnative.extensions.asFlow

internal class ClearGuestLambdaTransform(
    private val uc: EvreZaAutoClearSetupUC,
    private val vehicleVin: String,
    private val accountGuid: String,
) {
    suspend operator fun invoke(
        s: DeactivateSubstate,
    ) = if (s.hasError()) {
        uc.getClearDataStream(vehicleVin, accountGuid)
    } else {
        s.asFlow()
    }
}
