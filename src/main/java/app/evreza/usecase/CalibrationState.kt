package app.evreza.usecase

import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.internal.bases.usecase.UseCaseState

interface CalibrationState : UseCaseState {
    /**
     * Uses the nested Sensitivity type of EvreZaCalibrationData and is always non-null.
     */
    val sensitivity: EvreZaCalibrationData.Sensitivity
}
