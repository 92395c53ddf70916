/*
 * Wraps PoiApi as the remote POI source. Each method makes one API call inside a wrapper that
 * returns a Resource tagged with a DataSource2.Remote, then maps the network reply to domain
 * types. Search uses runSuspendForResultExcept, and every other method uses executeRequest. Except
 * for search and addPoi, every call fixes the station type to the charging-station apiValue.
 */
package oneapp.framework.sources.poi

import app.contract.ContractState
import app.network.api.PoiApi
import app.poi2.UnlockStationStatus
import domain.poi.PoiRemoteSource
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.dto.unifiedmap.poi.POISearch
import oneapp.domain.dto.unifiedmap.poi.POISearchRequest2
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.network.models.poi.UnlockStationRequest
import oneapp.framework.network.models.poi.UserRatingRequest
import oneapp.framework.transformations.mapPoiDetails
import oneapp.framework.transformations.mapSearchResponse
import oneapp.framework.transformations.mapUnlockResult
import oneapp.framework.transformations.toSearchRequest
import oneapp.framework.transformations.toContractState
import oneapp.framework.transformations.toPoiRating

class POIsRetrofitSource(private val aggregatorPOIsServices: PoiApi) :
    PoiRemoteSource {

    // region Fields

    companion object {

        /**
         * Shared Remote tag for the methods that use defaultSource; ratePoi, getPoiDetails,
         * deleteUserRating and getVehicleStatus each build a new DataSource2.Remote instead.
         */
        private val defaultSource = DataSource2.Remote()
    }

    // endregion

    // region PoiRemoteSource Implementation

    override suspend fun searchPois(requestBody: POISearchRequest2): Resource<POISearch> =
        runSuspendForResultExcept(
            arrayOf<KClass<out Throwable>>(CancellationException::class),
            defaultSource,
            Resource.SuccessEmpty(defaultSource)
        ) {

            // CancellationException is the only excluded class, and a SuccessEmpty on the same
            // source is passed too; the request is converted with toSearchRequest and the reply
            // mapped with mapSearchResponse.
            aggregatorPOIsServices.searchPois(requestBody.toSearchRequest())
                .mapSearchResponse()
        }

    /**
     * Calls getPoiDetails with the caller's station type, the location converted by
     * toMapUriLocation and the id, then maps the reply with mapPoiDetails.
     */
    override suspend fun addPoi(
        id: String,
        location: MapLatLng,
        type: POIBase.StationType
    ): Resource<POIDetails> =
        executeRequest(defaultSource) {

            // The station type is sent as its apiValue.
            aggregatorPOIsServices.getPoiDetails(
                type.apiValue,
                location.toMapUriLocation(),
                id
            )
                .mapPoiDetails()
        }

    override suspend fun ratePoi(
        rating: Int,
        id: String
    ): Resource<POIDetails.UserRating> =
        executeRequest(DataSource2.Remote()) {

            // The id is sent as contractId, and the rating is wrapped in a UserRatingRequest body.
            aggregatorPOIsServices.putPoiRating(
                stationType = POIBase.StationType.ChargingStation.apiValue,
                contractId = id,
                body = UserRatingRequest(rating)
            ).toPoiRating()
        }

    override suspend fun getPoiDetails(id: String): Resource<POIDetails.UserRating> =
        executeRequest(DataSource2.Remote()) {

            // Reads the rating through getPoiRating, so the result is a UserRating rather than
            // full POIDetails.
            aggregatorPOIsServices.getPoiRating(
                stationType = POIBase.StationType.ChargingStation.apiValue,
                contractId = id
            ).toPoiRating()
        }

    override suspend fun deleteUserRating(id: String): Resource<POIDetails.UserRating> =
        executeRequest(DataSource2.Remote()) {

            // Here the id fills the endpoint's id parameter instead of contractId; the reply uses
            // the same toPoiRating mapping.
            aggregatorPOIsServices.deletePoiRating(
                stationType = POIBase.StationType.ChargingStation.apiValue,
                id = id
            ).toPoiRating()
        }

    override suspend fun getVehicleDetails(vin: String): Resource<UnlockStationStatus> =
        executeRequest(defaultSource) {

            // Calls getUnlockStation for the VIN; mapUnlockResult turns the reply into
            // UnlockStationStatus.
            aggregatorPOIsServices.getUnlockStation(
                stationType = POIBase.StationType.ChargingStation.apiValue,
                vin = vin
            )
                .mapUnlockResult()
        }

    override suspend fun getVehicleStatus(vin: String): Resource<UnlockStationStatus> =
        executeRequest(DataSource2.Remote()) {

            // Calls deleteUnlockStation for the VIN, with the same mapUnlockResult as the query
            // and post calls.
            aggregatorPOIsServices.deleteUnlockStation(
                stationType = POIBase.StationType.ChargingStation.apiValue,
                vin = vin
            )
                .mapUnlockResult()
        }

    override suspend fun getStationStatus(
        vin: String,
        stationId: String
    ): Resource<UnlockStationStatus> =
        executeRequest(defaultSource) {
            val stationType = POIBase.StationType.ChargingStation.apiValue
            val stationKind = POIBase.StationType.StationKind.PublicCharging

            // The body pairs the PublicCharging kind's apiValue with the station id, while the
            // charging-station type and VIN go as separate arguments.
            val bookingRequest = UnlockStationRequest(stationKind.apiValue, stationId)

            aggregatorPOIsServices.postUnlockStation(
                stationType = stationType,
                vin = vin,
                body = bookingRequest
            )
                .mapUnlockResult()
        }

    override suspend fun getPoiTypes(): Resource<ContractState> =
        executeRequest(defaultSource) {

            // Asks for the contract state of the charging-station type only and converts it with
            // toContractState.
            aggregatorPOIsServices.getPoiContractState(stationType = POIBase.StationType.ChargingStation.apiValue)
                .toContractState()
        }

    // endregion
}
