/*
 * Declares the suspending operations behind the charging-station map: details, ratings, search,
 * recent places, contract state, filters and station locking. Each call returns an aggregator that
 * wraps one Resource, so callers inspect failures through that aggregator's collectSources.
 */
package app.poi.aggregate

import app.bridevio.MapFilter
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POISearchRequest2

interface ChargingStationRepository {

    suspend fun getChargingStationDetails(
        id: String,
        location: MapLatLng,
        type: POIBase.StationType
    ): ChargingStationDetailsAggregator

    suspend fun getPoiDetails(
        id: String
    ): UserRatingAggregator

    suspend fun rateStation(
        rating: Int,
        id: String
    ): UserRatingAggregator

    suspend fun getUserRating(
        id: String
    ): UserRatingAggregator

    suspend fun searchPois(
        requestBody: POISearchRequest2
    ): PoiSourceAggregator

    suspend fun getRecentSearchedPlaces(): GetRecentSearchedPlacesAggregator

    suspend fun getContractSource(): ContractSourceAggregator

    /**
     * Shares UnlockStationAggregator with unlockStation and unlockStationAt, so callers read the
     * same UnlockStationStatus shape for both locking and unlocking.
     */
    suspend fun lockStation(
        vin: String
    ): UnlockStationAggregator

    suspend fun updateFilter(
        filterData: MapFilter
    ): UpdateFilterStationAggregator

    /**
     * Returns the Boolean-wrapping aggregator that updateFilter also uses; only getFilterStation
     * yields a MapFilter.
     */
    suspend fun getFilterState(): UpdateFilterStationAggregator

    suspend fun insertRecentChargingStation(
        place: PlaceSearch
    ): InsertRecentChargingStationAggregator

    suspend fun unlockStation(
        vin: String
    ): UnlockStationAggregator

    suspend fun unlockStationAt(
        vin: String,
        stationId: String
    ): UnlockStationAggregator

    suspend fun getFilterStation(
        type: UnifiedMapFiltersResultType
    ): GetFilterStationAggregator
}
