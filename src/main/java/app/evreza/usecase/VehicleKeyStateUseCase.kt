/*
 * Streams KeyStateFlag2 values for a single non-null vehicle VIN.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleKeyStateUseCase : UseCase {
    fun observeKeyStates(vehicleVin: String): Flow<KeyStateFlag2>
}
