/*
 * Loads key info by id as a Flow of CompletionState, and publishes a DKSetupEvent result through a
 * separate call.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.DKSetupEvent
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyInfoUseCase : UseCase {

    fun loadKeyInfo(keyInfoId: String): Flow<CompletionState>
    fun publishKeyInfo(result: DKSetupEvent)
}
