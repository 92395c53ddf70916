/*
 * Streams KeyModeState for a non-null VIN and an integer mode.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyModeUseCase : UseCase {
    fun observeMode(vehicleVin: String, mode: Int): Flow<KeyModeState>
}
