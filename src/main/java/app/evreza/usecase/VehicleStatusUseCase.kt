/*
 * Loads the status for a non-null vehicle VIN and streams it as KeyIdentity values.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleStatusUseCase : UseCase {

    fun loadStatus(vehicleVin: String): Flow<KeyIdentity>
}
