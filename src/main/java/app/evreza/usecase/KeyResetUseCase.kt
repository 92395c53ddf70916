/*
 * Pairs a reset() command with a VehicleConnectionState flow returned by invoke().
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyResetUseCase : UseCase {
    fun reset()

    operator fun invoke(): Flow<VehicleConnectionState>
}
