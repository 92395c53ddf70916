/*
 * Turns a chosen place into a flow of PoiNavigationResult states.
 */
package app.poi.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.usecase.UseCase

interface PoiNavigationUseCase: UseCase {
    fun navigate(place: PlaceSearch): Flow<PoiNavigationResult>
}
