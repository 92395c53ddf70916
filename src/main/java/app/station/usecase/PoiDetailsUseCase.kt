/*
 * State that returns the POI user rating details, or null when none are held.
 */
package app.station.usecase

import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * UseCase for POI details information
 */
interface PoiDetailsUseCase : UseCaseState {
    fun getPoiDetails(): POIDetails.UserRating?
}
