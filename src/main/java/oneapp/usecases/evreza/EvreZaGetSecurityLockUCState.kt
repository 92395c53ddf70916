/*
 * Immutable list state of CalibrationAsset items with a loading flag and errors, satisfying
 * EvreZaListState; an unset state carries an empty list.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.EvreZaListState
import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.internal.bases.source.Resource

data class EvreZaGetSecurityLockUCState(
    override val data: List<CalibrationAsset> = emptyList(),
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : EvreZaListState
