package app.station.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * UseCase for fetching station flow
 */
interface StationFlowUseCase : UseCase {
    /**
     * The stream is bound to one station id; observe again for another station.
     */
    fun observeStation(stationId: String): Flow<StationUseCase>
}
