/*
 * Implements ChargingStationRepository by forwarding each call to one of two sources and wrapping
 * what it returns in the matching aggregator type. Remote operations go to PoiRemoteSource, with
 * the caller's arguments passed straight through. Filter and recent-search operations go to
 * UnifiedMapFiltersSource, keyed by the user's guid read from UserSource on every call. The class
 * keeps no state of its own beyond the three injected sources, so its methods can be called in any
 * order.
 */
package oneapp.data.maps.poi

import app.poi.aggregate.ChargingStationDetailsAggregator
import app.poi.aggregate.ChargingStationRepository
import app.poi.aggregate.ContractSourceAggregator
import app.poi.aggregate.GetFilterStationAggregator
import app.poi.aggregate.GetRecentSearchedPlacesAggregator
import app.poi.aggregate.InsertRecentChargingStationAggregator
import app.poi.aggregate.PoiSourceAggregator
import app.poi.aggregate.UnlockStationAggregator
import app.poi.aggregate.UpdateFilterStationAggregator
import app.poi.aggregate.UserRatingAggregator
import app.bridevio.MapFilter
import app.sources.UserSource
import domain.poi.PoiRemoteSource
import domain.poi.UnifiedMapFiltersSource
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.dto.unifiedmap.poi.POISearchRequest2

/**
 * Point of Interest Repository
 * */

class POIsRepository (private val remoteSource: PoiRemoteSource,
                      private val localSource: UnifiedMapFiltersSource,
                      private val userInfoSource: UserSource)
    : ChargingStationRepository{

    /**
     * The remote result for this vehicle and station is handed to UnlockStationAggregator as
     * returned, with no mapping here.
     */
    override suspend fun unlockStationAt(vin: String, stationId: String): UnlockStationAggregator {
        return UnlockStationAggregator(remoteSource.getStationStatus(vin, stationId))
    }

    override suspend fun getUserRating(id: String): UserRatingAggregator {
        return UserRatingAggregator(remoteSource.getPoiDetails(id))
    }

    override suspend fun getContractSource(): ContractSourceAggregator {
        return ContractSourceAggregator(remoteSource.getPoiTypes())
    }

    /**
     * The rating is sent with the station id to the remote source without any range check in this
     * class.
     */
    override suspend fun rateStation(rating: Int, id: String): UserRatingAggregator {
        return UserRatingAggregator(remoteSource.ratePoi(rating, id))
    }

    override suspend fun unlockStation(vin: String): UnlockStationAggregator {
        return UnlockStationAggregator(remoteSource.getVehicleStatus(vin))
    }


    /**
     * Recent searches are stored per user. The guid from UserSource must hold a String: the cast
     * throws ClassCastException for another type and NullPointerException for null, before the
     * local source is reached.
     */
    override suspend fun getRecentSearchedPlaces(): GetRecentSearchedPlacesAggregator {
        val guid = userInfoSource.guid.data as String
        return GetRecentSearchedPlacesAggregator(localSource.getRecentSearches(guid))
    }

    /**
     * Saves filterData under the current user's guid. The result is wrapped in
     * UpdateFilterStationAggregator, the same wrapper type that getFilterState returns.
     */
    override suspend fun updateFilter(filterData: MapFilter): UpdateFilterStationAggregator {
        val guid = userInfoSource.guid.data as String
        return UpdateFilterStationAggregator(localSource.saveFilters(filterData, guid))
    }

    override suspend fun getFilterState(): UpdateFilterStationAggregator {
        val guid = userInfoSource.guid.data as String
        return UpdateFilterStationAggregator(localSource.clearFilters(guid))
    }

    /**
     * Stores the chosen place under the same guid key that getRecentSearchedPlaces passes to
     * getRecentSearches.
     */
    override suspend fun insertRecentChargingStation(place: PlaceSearch): InsertRecentChargingStationAggregator {
        val guid = userInfoSource.guid.data as String
        return InsertRecentChargingStationAggregator(
            localSource.saveRecent(place, guid)
        )
    }

    /**
     * The type argument selects which filter result the local source returns for this user. The
     * guid cast runs first, so a missing guid fails before any lookup.
     */
    override suspend fun getFilterStation(type: UnifiedMapFiltersResultType): GetFilterStationAggregator {
        val guid = userInfoSource.guid.data as String
        return GetFilterStationAggregator(localSource.getFilters(guid, type))
    }

    /**
     * The request body goes to the remote search unchanged. Unlike the local calls, no user guid
     * is added here.
     */
    override suspend fun searchPois(requestBody: POISearchRequest2): PoiSourceAggregator {
        return PoiSourceAggregator(remoteSource.searchPois(requestBody))
    }

    override suspend fun getPoiDetails(id: String): UserRatingAggregator {
        return UserRatingAggregator(remoteSource.deleteUserRating(id))
    }

    override suspend fun lockStation(vin: String): UnlockStationAggregator {
        return UnlockStationAggregator(remoteSource.getVehicleDetails(vin))
    }

    override suspend fun getChargingStationDetails(id: String,
                                           location: MapLatLng,
                                           type:  POIBase.StationType
    ): ChargingStationDetailsAggregator {
        return ChargingStationDetailsAggregator(remoteSource.addPoi(id, location, type))
    }


}
