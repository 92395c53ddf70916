/*
 * Applies a new EvreZaCalibrationData.Sensitivity to a vehicle VIN, which may be null, and streams
 * SensitivityResult values as a Flow.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.internal.bases.usecase.UseCase

interface SensitivityUpdater : UseCase {

    fun updateSensitivity(vehicleVin: String?, newSensitivity: EvreZaCalibrationData.Sensitivity): Flow<SensitivityResult>
}
