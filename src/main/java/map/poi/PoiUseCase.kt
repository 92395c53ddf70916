/*
 * Takes position and nullable filter updates, exposes POI states per station type as a Flow, and
 * offers refresh and reset.
 */
package map.poi

import app.bridevio.MapFilter
import app.poi2.POISearchPosition
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.internal.bases.usecase.UseCase

interface PoiUseCase : UseCase {
    fun updatePosition(position: POISearchPosition)
    fun setFilters(filters: MapFilter?)
    fun observePois(type: POIBase.StationType): Flow<PoiState>
    fun refresh()
    fun reset()
}
