/*
 * State holding the list of places that PoiListUseCase emits.
 */
package app.poi.usecase

import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.usecase.UseCaseState

interface PoiListResult: UseCaseState {
    val pois: List<PlaceSearch>
}
