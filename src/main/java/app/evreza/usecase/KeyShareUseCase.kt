/*
 * Declares shareKey, which takes a task id, an accepted flag and a nullable guest vehicle and
 * returns a KeySignatureState2 flow, together with a DKSignatureResult handler.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyShareUseCase : UseCase {
    fun shareKey(
        taskId: String,
        accepted: Boolean,
        guestVehicle: EvreZaGuestVehicle?
    ): Flow<KeySignatureState2>
    fun handleResult(result: DKSignatureResult)
}
