/*
 * Streams KeyAuthState for a given vehicle VIN; unlike KeyCacheUseCase, the VIN cannot be null.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleKeyFetchUseCase : UseCase {
    fun observeVehicle(vehicleVin: String): Flow<KeyAuthState>
}
