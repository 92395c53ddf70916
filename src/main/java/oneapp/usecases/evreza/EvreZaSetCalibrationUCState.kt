/*
 * Immutable SensitivityResult holding only errors and a loading flag; defaults mean no errors and
 * not loading.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.SensitivityResult

data class EvreZaSetCalibrationUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : SensitivityResult
