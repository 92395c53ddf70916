/*
 * Logs errors from the vehicle-details lookup under the AddVehicleVM class and passes null to the
 * base handler; the received state is unused.
 */
package com.melneren.oneapp.ui.addvehicle

import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import app.vehicle.VehicleAggregatorProvider

class RegistrationErrorHandler : ServiceErrorHandler<VehicleAggregatorProvider>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: VehicleAggregatorProvider?) {
        errors.logErrors(AddVehicleVM::class.java)
    }
}
