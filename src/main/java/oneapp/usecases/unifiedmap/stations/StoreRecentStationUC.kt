/*
 * Stores a picked place as a recent charging station and reports the outcome as
 * StoreRecentStationState values.
 */
package oneapp.usecases.unifiedmap.stations

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository
import app.poi.usecase.PoiNavigationResult
import app.poi.usecase.PoiNavigationUseCase

class StoreRecentStationUC(
    private val poiRepository: ChargingStationRepository,
) : PoiNavigationUseCase {

    /**
     * Supplies a loading state, a mapper that wraps a thrown error as an Internal-sourced error,
     * and a block that keeps only the repository's errors.
     */
    override fun navigate(POIMetadata: PlaceSearch): Flow<PoiNavigationResult> = runSuspend(
        StoreRecentStationState(isLoading = true),
        { error -> StoreRecentStationState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.Internal()))) },
    ) {
        StoreRecentStationState(errors = poiRepository.insertRecentChargingStation(POIMetadata).errors)
    }
}
