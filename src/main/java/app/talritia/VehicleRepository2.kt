/*
 * Suspending vehicle operations behind Source, each returning a Resource. Some calls are keyed by
 * VIN, getCyvilixByDevice is keyed by device id, and the rest take no key. Registration and
 * nickname requests are sent with a request object, and pending status and vehicle state are read
 * back separately.
 */
package app.talritia

import oneapp.domain.dto.vehicle.AdditionalVehicleAssociationInfo
import oneapp.domain.dto.vehicle.CreateVehicleAssociation
import oneapp.domain.dto.vehicle.Cyvilix
import oneapp.domain.dto.vehicle.OdometerDetails
import oneapp.domain.dto.vehicle.PendingVehicleRegistration
import oneapp.domain.dto.vehicle.SearchVehicle
import oneapp.domain.dto.vehicle.SetVehicleNickName
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleLocation
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import jalnonia.WeHybridData
import vehicle.health.VehicleHealthStatus

interface VehicleRepository2 : Source {

    suspend fun getVehicleInfo(vin: String): Resource<SearchVehicle>

    suspend fun getCyvilix(): Resource<Cyvilix>

    suspend fun getDeviceState(
        vin: String
    ): Resource<VehicleHealthStatus>

    suspend fun getOdometer(): Resource<OdometerDetails>

    suspend fun getVehicleProfile(): Resource<VehicleLocation>

    /**
     * sendRequest, getStatus, setVehicleNickname and getVehicleState each take a Long time along
     * with their other arguments.
     */
    suspend fun sendRequest(
        request: CreateVehicleAssociation,
        time: Long
    ): Resource<String>

    /**
     * Differs from getCyvilix only in taking an explicit device id.
     */
    suspend fun getCyvilixByDevice(deviceId: String): Resource<Cyvilix>

    suspend fun getStatus(time: Long): Resource<PendingVehicleRegistration>

    suspend fun getVehicles(): Resource<List<VehicleAggregator>>

    suspend fun setVehicleNickname(
        setVehicleNickNameRequest: SetVehicleNickName,
        time: Long
    ): Resource<Boolean>

    suspend fun getTrackerInfo(): Resource<WeHybridData>

    suspend fun getVehicleState(time: Long, vin: String): Resource<AdditionalVehicleAssociationInfo>
}
