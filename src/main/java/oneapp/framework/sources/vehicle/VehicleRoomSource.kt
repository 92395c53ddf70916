package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule

open class VehicleRoomSource() {

    suspend fun deleteAllVehicles(): Boolean {
        dbWrapper.withDbTransaction {
            generalDao.deleteAll()
            detailsDao.deleteAll()
            dataConsentDao.deleteAllConsents()
            connectedSupportDao.deleteAllLinks()
            personalizedSettingsDao.deleteAll()
            headUnitDao.deleteAll()
            featuresDao.deleteAll()
            subscriptionsDao.deleteAll()
            remoteDao.deleteAll()
            otherDao.deleteAll()
            legacyDao.deleteAll()
            dcmsDao.deleteAll()
            selectedDao.deleteSelectedVehicle()
        }
        // Always true; the function never returns false, so any failure reaches the caller as an
        // exception.
        return true
    }

    suspend fun getAllVehicles(
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): List<VehicleAggregator> {
        val vehicleVinList = generalDao.queryAll().map { it.vin }
        return getVehicleByVinListInternal(vehicleVinList, rule, *additionalRules)
    }

    suspend fun getSelectedVehicle(
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): VehicleAggregator? {

        // With no selected row, null is returned without looking up any vehicle data.
        val selectedVehicleVin = selectedDao.query()?.vin
        return if (selectedVehicleVin != null) {
            getVehicleByVinInternal(selectedVehicleVin, rule, *additionalRules)
        } else {
            null
        }
    }

    suspend fun getVehicleByVin(
        vehicleVin: String,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): VehicleAggregator? {
        // Reuses the list lookup with one VIN; an unknown VIN yields an empty list, so firstOrNull
        // returns null.
        return getVehicleByVinListInternal(listOf(vehicleVin), rule, *additionalRules).firstOrNull()
    }
}
