/*
 * Carries only errors and a loading flag for observing asset-data sync, with no payload of its
 * own.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.CalibrationStateMarker

data class EvreZaObserveSyncAssetDataUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : CalibrationStateMarker
