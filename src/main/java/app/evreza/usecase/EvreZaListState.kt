/*
 * Use-case state holding a list of calibration assets; the default check reads isIdle and ignores
 * the list contents.
 */
package app.evreza.usecase

import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.internal.bases.usecase.UseCaseState

interface EvreZaListState : UseCaseState {
    val data: List<CalibrationAsset>

    object EvreZaListDefaults {
        fun isDefaultState(marker: EvreZaListState): Boolean = marker.isIdle
    }
}
