/*
 * Immutable state for reading calibration: an optional key info id and a sensitivity mode, exposed
 * as CalibrationState.sensitivity.
 */
package oneapp.usecases.evreza

import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.CalibrationState

data class EvreZaGetCalibrationUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val keyInfoId: String? = null,
    val mode: EvreZaCalibrationData.Sensitivity = EvreZaCalibrationData.Sensitivity.FACTORY
) : CalibrationState {
    override val sensitivity: EvreZaCalibrationData.Sensitivity get() = mode
}
