/*
 * Reconciles the vehicle registrations pending on the remote service with the vehicle list stored
 * in preferences. sync starts a coroutine in GlobalScope and returns at once. The coroutine reads
 * the stored vehicles keyed by VIN, fetches the pending VINs and, for each one, marks the
 * registration complete if the vehicle is stored or removes it from the service otherwise. A
 * failed fetch throws a RuntimeException, which is logged, and the coroutine stops.
 */
package com.melneren.oneapp.component

import com.melneren.oneapp.domainoneapp.account.VehicleRegistrationPendingPayload
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.network.api.repository.VehiclePendingRegistrationRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oneapp.framework.network.NetworkResponse
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logMessage

/**
 * Responsible for performing the sync between the data stored on the service and the vehicles list
 */
class VprsSyncHelper(
    private val vehiclePendingRegistrationRepository: VehiclePendingRegistrationRepository,
    private val sharePreferenceManager: PreferenceHolder
) {

    private suspend fun completeVehicleRegistration(vin: String) {
        VprsSyncHelper::class.java.logInfo("Completing registration status in VPRS service for vin: $vin")
        // The repository's response is discarded, so a failed completion is neither checked nor
        // retried.
        vehiclePendingRegistrationRepository.completeRegistration(vin)
    }

    private suspend fun removeVehicleFromVprs(vin: String) {
        VprsSyncHelper::class.java.logInfo("Deleting the vin form VPRS service: $vin")
        vehiclePendingRegistrationRepository.removeVehicle(vin)
    }

    private suspend fun syncVehicles() {
        VprsSyncHelper::class.java.logInfo("VPRS sync stated")
        // A RuntimeException from any step ends the whole pass; VINs handled before it stay
        // handled and the rest wait for the next sync.
        try {
            // associateBy keeps only the last vehicle when VINs repeat; only key presence is used
            // later.
            val allVehicles = sharePreferenceManager.appData2.getVehicleList().associateBy { it.vin }
            val pendingVehicles = getRegistrationPendingVehicles().map { it.vin }

            processVehicles(allVehicles, pendingVehicles)
        } catch (e: RuntimeException) {
            javaClass.logMessage(
                "Error occurred while synchronizing vehicles in VRPS: ${e.message}: $e"
            )
        }
    }

    private suspend fun getRegistrationPendingVehicles(): List<VehicleRegistrationPendingPayload> {
        val response = vehiclePendingRegistrationRepository.getPendingVehicles()
        return when (response) {
            is NetworkResponse.Success -> response.data?.payload ?: emptyList()
            else -> {
                throw RuntimeException(response.error?.message ?: "Error occurred while getting pending vehicles")
            }
        }
    }

    private suspend fun processVehicles(
        allVehicles: Map<String, VehicleInfo>, pendingVehicles: List<String>
    ) {
        // The calls run one after another, each suspending until its request finishes.
        pendingVehicles.forEach { vin ->
            // Vehicle exists in the user's vehicle list
            if (allVehicles[vin] != null) {
                completeVehicleRegistration(vin)
            } else {
                // Vehicle is no longer in the user's vehicle list
                removeVehicleFromVprs(vin)
            }
        }
    }

    fun sync() {
        // Not tied to any lifecycle, so repeated calls can run overlapping syncs.
        GlobalScope.launch {
            syncVehicles()
        }
    }
}
