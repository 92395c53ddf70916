/*
 * Declares the suspending remote calls for points of interest: vehicle and station unlock status,
 * user ratings, adding a station, type lists and search. Each call wraps its result in a Resource.
 */
package domain.poi

import app.contract.ContractState
import app.poi2.UnlockStationStatus
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.dto.unifiedmap.poi.POISearch
import oneapp.domain.dto.unifiedmap.poi.POISearchRequest2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface PoiRemoteSource: Source {
    suspend fun getVehicleDetails(vin: String): Resource<UnlockStationStatus>
    suspend fun getVehicleStatus(vin: String): Resource<UnlockStationStatus>
    /**
     * Both getting and deleting the user's rating return only the POIDetails.UserRating part.
     */
    suspend fun getPoiDetails(id: String): Resource<POIDetails.UserRating>
    suspend fun deleteUserRating(id: String): Resource<POIDetails.UserRating>
    /**
     * Rating also returns only the UserRating part, and takes the score before the POI id.
     */
    suspend fun ratePoi(rating: Int, id: String): Resource<POIDetails.UserRating>
    suspend fun addPoi(
        id: String, location: MapLatLng, type: POIBase.StationType
    ): Resource<POIDetails>
    suspend fun getPoiTypes(): Resource<ContractState>
    suspend fun searchPois(requestBody: POISearchRequest2): Resource<POISearch>
    /**
     * Needs both the vehicle VIN and the station id, unlike the two VIN-only status calls above.
     */
    suspend fun getStationStatus(vin: String, stationId: String): Resource<UnlockStationStatus>
}
