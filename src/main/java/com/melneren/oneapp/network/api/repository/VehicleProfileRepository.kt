package com.melneren.oneapp.network.api.repository

import app.network.api.VehicleApi
import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload
import app.context.CoroutineDispatchers
import oneapp.framework.network.BaseRepository
import oneapp.framework.network.ErrorParser
import oneapp.framework.network.NetworkResponse
import oneapp.framework.network.models.ApiResponse

class VehicleProfileRepository
constructor(
    errorMessageParser: ErrorParser,
    contextProvider: CoroutineDispatchers,
    private val aggregatorVehicleServices: VehicleApi
) : BaseRepository(errorMessageParser, contextProvider) {

    // The request takes no guid or VIN. Its payload comes back as a list inside the
    // NetworkResponse built by makeApiCall.
    suspend fun getSecondaryVehicleProfile(): NetworkResponse<ApiResponse<List<SecondaryVehicleProfilePayload>>> {
        return makeApiCall { aggregatorVehicleServices.getSecondaryVehicleProfiles() }
    }
}
