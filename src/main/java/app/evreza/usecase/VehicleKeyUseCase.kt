/*
 * Streams SetupScreenState snapshots for a vehicle identified by its VIN string.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleKeyUseCase : UseCase {
    fun observeSetupScreen(vehicleVin: String): Flow<SetupScreenState>
}
