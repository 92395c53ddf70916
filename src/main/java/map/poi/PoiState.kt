/*
 * Carries the current POI search filter and an optional search position as state.
 */
package map.poi

import app.poi2.POISearchPosition
import oneapp.domain.dto.unifiedmap.poi.POISearch
import oneapp.domain.internal.bases.usecase.UseCaseState

interface PoiState : UseCaseState {
    val filter: POISearch
    val position: POISearchPosition?
}
