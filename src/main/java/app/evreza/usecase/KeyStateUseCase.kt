/*
 * Exposes KeyState snapshots as a flow obtained by calling the use case directly.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyStateUseCase : UseCase {
    operator fun invoke(): Flow<KeyState>
}
