/*
 * Result of storing a recent station: a loading flag and errors, with no payload.
 */
package oneapp.usecases.unifiedmap.stations

import oneapp.domain.internal.bases.source.Resource
import app.poi.usecase.PoiNavigationResult

data class StoreRecentStationState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : PoiNavigationResult
