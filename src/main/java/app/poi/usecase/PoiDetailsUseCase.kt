/*
 * Streams detail states for a station chosen by id and type; refresh takes no arguments.
 */
package app.poi.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.internal.bases.usecase.UseCase

interface PoiDetailsUseCase: UseCase {
    fun streamDetails(stationId: String, type: POIBase.StationType): Flow<PoiDetailsResult>

    fun refresh()
}
