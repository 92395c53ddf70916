/*
 * Fetches details for one vehicle by VIN through VehicleApi, returned by makeApiCall as a
 * NetworkResponse of VehicleDetailResponse.
 */
package com.melneren.oneapp.network.api.repository

import app.context.CoroutineDispatchers
import app.network.api.VehicleApi
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetailResponse
import oneapp.framework.network.BaseRepository
import oneapp.framework.network.ErrorParser
import oneapp.framework.network.NetworkResponse

class VehicleDetailRepository(errorMessageParser: ErrorParser, contextProvider: CoroutineDispatchers,
                              private val aggregatorVehicleServices : VehicleApi
                              ) : BaseRepository(errorMessageParser, contextProvider) {

    /**
     * The VIN goes to getVehicleDetails as given, with no blank or format checks in this method.
     */
    suspend  fun getVehicleDetail(vehicleVIN: String): NetworkResponse<VehicleDetailResponse> {
        return makeApiCall {
            aggregatorVehicleServices.getVehicleDetails(vehicleVIN)
        }
    }
}
