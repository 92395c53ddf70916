/*
 * Implements VehicleRepository2 by calling two remote vehicle APIs and converting each response
 * into domain data through the transformation extension functions. Every method wraps its work in
 * executeRequest with DataSource2.Remote(), so each method is one network call plus a mapping
 * step. Most calls go to vehicleAggregator; health status goes to dashboardAggregator, and the
 * tracker call also uses the SSO URL builder.
 */
package oneapp.framework.sources.vehicle

import app.network.api.VehicleApi
import app.network.api.VehicleHealthApi
import oneapp.domain.dto.vehicle.CreateVehicleAssociation
import oneapp.domain.dto.vehicle.SetVehicleNickName
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.exceptions.VehicleServerException
import oneapp.framework.network.models.CyvilixRequest
import oneapp.framework.transformations.additionalInfoFromResponse
import oneapp.framework.transformations.cyvilixFromResponse
import oneapp.framework.transformations.locationFromResponse
import oneapp.framework.transformations.mapToDomain
import oneapp.framework.transformations.odometerFromResponse
import oneapp.framework.transformations.pendingRegistrationFromResponse
import oneapp.framework.transformations.toAssociationRequest
import oneapp.framework.transformations.toVehicleHealthStatus
import oneapp.framework.transformations.toWeHybridData
import oneapp.framework.transformations.toNickNameRequest
import oneapp.framework.transformations.vehicleFromSearch
import app.sso.SsoUrlBuilder
import app.talritia.VehicleRepository2

class VehicleRetrofitSource(
    private val vehicleAggregator: VehicleApi,
    private val dashboardAggregator: VehicleHealthApi,
    private val jakalaUrlProvider: SsoUrlBuilder,
) : VehicleRepository2 {

    /**
     * Each step uses a safe call, so the result is null when the response has no payload or the
     * payload has no vehicle.
     */
    override suspend fun getVehicleInfo(vin: String) =
        executeRequest(DataSource2.Remote()) {
            vehicleAggregator.searchVehicle(vin)
                .payload?.vehicle
                ?.vehicleFromSearch()
        }

    override suspend fun getCyvilix() =
        executeRequest(DataSource2.Remote()) {
            vehicleAggregator.getCyvilixStatus()
                .cyvilixFromResponse()
        }

    /**
     * Only method that uses dashboardAggregator.
     */
    override suspend fun getDeviceState(vin: String) =
        executeRequest(DataSource2.Remote()) {
            dashboardAggregator.getVehicleHealthStatus(vin)
                .toVehicleHealthStatus()
        }

    override suspend fun getOdometer() =
        executeRequest(DataSource2.Remote()) {
            vehicleAggregator.getOdometerDetails()
                .odometerFromResponse()
        }

    /**
     * Gets its data from the vehicle location call and maps it with locationFromResponse.
     */
    override suspend fun getVehicleProfile() =
        executeRequest(DataSource2.Remote()) {
            vehicleAggregator.getVehicleLocation()
                .locationFromResponse()
        }

    /**
     * The domain request is first converted to its network form, then sent with time as the first
     * argument. The result is the VIN from the reply, or null when the reply has no payload.
     */
    override suspend fun sendRequest(request: CreateVehicleAssociation, time: Long) =
        executeRequest(DataSource2.Remote()) {
            request.toAssociationRequest()
                .let { vehicleAggregator.createVehicleAssociation(time, it) }
                .payload?.vin
        }

    /**
     * Wraps the device id in a CyvilixRequest, sends it through disarmCyvilix, and maps the reply
     * with the same cyvilixFromResponse used by getCyvilix.
     */
    override suspend fun getCyvilixByDevice(deviceId: String) =
        executeRequest(DataSource2.Remote()) {
            CyvilixRequest(deviceId = deviceId)
                .let { vehicleAggregator.disarmCyvilix(it) }
                .cyvilixFromResponse()
        }

    /**
     * The API call itself may return null; the safe-call let then skips the mapping and the result
     * is null.
     */
    override suspend fun getStatus(time: Long) =
        executeRequest(DataSource2.Remote()) {
            vehicleAggregator.getPendingVehicleRegistration(time)
                ?.let { it.pendingRegistrationFromResponse() }
        }

    override suspend fun getVehicles() =
        executeRequest(DataSource2.Remote()) {
            // The also block only checks the response and then passes it on unchanged to
            // mapToDomain. The codes are tested in order, so the first match decides which code
            // the exception carries.
            vehicleAggregator.getVehiclesList().also { response ->
                when {
                    // Any of these three status codes throws VehicleServerException carrying the
                    // code, so mapToDomain runs only for responses with none of them.
                    response.status.hasResponseCode("ONE-VL-10001") -> throw VehicleServerException("ONE-VL-10001")
                    response.status.hasResponseCode("ONE-VL-10002") -> throw VehicleServerException("ONE-VL-10002")
                    response.status.hasResponseCode("ONE-VL-10003") -> throw VehicleServerException("ONE-VL-10003")
                }
            }.mapToDomain()
        }

    override suspend fun setVehicleNickname(setVehicleNickNameRequest: SetVehicleNickName, time: Long) =
        executeRequest(DataSource2.Remote()) {
            setVehicleNickNameRequest.toNickNameRequest()
                .let { vehicleAggregator.setVehicleNickname(time, it) }
            // The reply from setVehicleNickname is ignored, so the result is true whenever the
            // call finishes without throwing.
            true
        }

    override suspend fun getTrackerInfo() =
        executeRequest(DataSource2.Remote()) {
            // Arguments are evaluated left to right, so the token request completes before
            // buildSsoUrl is called.
            vehicleAggregator.getWeHybridToken().toWeHybridData(
                jakalaUrlProvider.buildSsoUrl()
            )
        }

    override suspend fun getVehicleState(time: Long, vin: String) =
        executeRequest(DataSource2.Remote()) {
            // The time and VIN are both sent to the request, and the reply is mapped with
            // additionalInfoFromResponse.
            vehicleAggregator.getAdditionalVehicleAssociationInfo(time, vin)
                .let { it.additionalInfoFromResponse() }
        }
}
