package app.poi.usecase

import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted for a station's details; details is null until they are loaded.
 */
interface PoiDetailsResult: UseCaseState {

    val details: POIDetails?
}
