/*
 * Wraps the pending-vehicle registration endpoints. Each suspend method reads the account guid
 * from stored preferences and sends it, with a VIN where needed, through makeApiCall, which
 * returns the reply as a NetworkResponse. The guid is read inside each call's block rather than
 * kept in a field, so every request uses whatever guid the preferences hold at that moment.
 * removeVinAsync reuses removeVehicle from a GlobalScope coroutine and returns before the request
 * finishes.
 */
package com.melneren.oneapp.network.api.repository

import com.melneren.oneapp.domainoneapp.account.VehicleRegistrationPendingPayload
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import app.context.CoroutineDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oneapp.framework.network.BaseRepository
import oneapp.framework.network.ErrorParser
import oneapp.framework.network.NetworkResponse
import oneapp.framework.network.models.ApiResponse
import oneapp.framework.sources.preferences.old.PreferenceHolder
import app.remote.VehicleRegistrationApi

class VehiclePendingRegistrationRepository
constructor(
    errorMessageParser: ErrorParser,
    contextProvider: CoroutineDispatchers,
    private val sharePreferenceManager: PreferenceHolder,
    private val vehicleRegistrationPendingApi: VehicleRegistrationApi
) : BaseRepository(errorMessageParser, contextProvider) {

    // Sends guid and VIN to updatePendingVehicle. The reply carries a single pending payload.
    suspend fun completeRegistration(vin: String): NetworkResponse<ApiResponse<VehicleRegistrationPendingPayload>> {
        return makeApiCall {
            val guid = sharePreferenceManager.getIdsPreferenceModel().guid
            vehicleRegistrationPendingApi.updatePendingVehicle(guid, vin)
        }
    }

    // Takes no VIN, and its payload is a list rather than the single item from
    // completeRegistration.
    suspend fun getPendingVehicles(): NetworkResponse<ApiResponse<List<VehicleRegistrationPendingPayload>>> {
        return makeApiCall {
            val guid = sharePreferenceManager.getIdsPreferenceModel().guid
            vehicleRegistrationPendingApi.listPendingVehicles(guid)
        }
    }

    // The reply body is a BaseResponse, not a vehicle payload.
    suspend fun removeVehicle(vin: String): NetworkResponse<ApiResponse<BaseResponse>> {
        return makeApiCall {
            val guid = sharePreferenceManager.getIdsPreferenceModel().guid
            vehicleRegistrationPendingApi.removePendingVehicle(guid, vin)
        }
    }

    // Fire-and-forget removal; the result is ignored.
    fun removeVinAsync(vin: String) {
        // GlobalScope ties the coroutine to no caller, so it keeps running even if the caller's
        // own scope is cancelled.
        GlobalScope.launch {
            removeVehicle(vin)
        }
    }
}
