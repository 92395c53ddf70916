/*
 * Looks up key info by its id and streams KeySharingState values as a Flow.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyInfoFlowUseCase2 : UseCase {

    fun requestKeyInfo(keyInfoId: String): Flow<KeySharingState>
}
