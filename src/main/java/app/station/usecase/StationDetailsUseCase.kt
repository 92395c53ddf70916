/*
 * Observes one station id's details as a flow of PoiDetailsUseCase states carrying user ratings.
 */
package app.station.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * UseCase for station details operations
 */
interface StationDetailsUseCase : UseCase {
    fun observeDetails(stationId: String): Flow<PoiDetailsUseCase>
}
