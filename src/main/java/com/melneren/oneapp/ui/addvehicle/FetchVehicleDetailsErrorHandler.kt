/*
 * Handles failures of the VIN rules lookup in fetchVehicleDetails by only logging them, so no
 * dialog or navigation event is raised from here.
 */
package com.melneren.oneapp.ui.addvehicle

import app.errorlog.logErrors
import app.vehicle.VehicleAggregatorProvider
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

class FetchVehicleDetailsErrorHandler: ServiceErrorHandler<VehicleAggregatorProvider>(null) {
    override fun onError(
        errors: List<Resource.Error<*>>,
        state: VehicleAggregatorProvider?
    ) {
        // The log entries are tagged with AddVINManualEntryVM's class.
        errors.logErrors(AddVINManualEntryVM::class.java)
    }
}
