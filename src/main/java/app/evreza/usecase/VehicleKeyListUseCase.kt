/*
 * Streams CalibrationState snapshots for one vehicle, keyed by a non-null VIN string.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleKeyListUseCase : UseCase {
    fun observeCalibration(vehicleVin: String): Flow<CalibrationState>
}
