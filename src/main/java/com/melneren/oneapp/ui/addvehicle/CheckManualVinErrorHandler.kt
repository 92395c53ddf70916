/*
 * Handles failures of the add-vehicle feature stream started by checkManualVinEnabled by only
 * logging them, so manualVinEnabled keeps its current value.
 */
package com.melneren.oneapp.ui.addvehicle

import app.appfeatures.AppFeatureUseCase
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

class CheckManualVinErrorHandler: ServiceErrorHandler<AppFeatureUseCase>(null) {
    override fun onError(
        errors: List<Resource.Error<*>>,
        state: AppFeatureUseCase?
    ) {
        // The log entries are tagged with AddVehicleVM's class.
        errors.logErrors(AddVehicleVM::class.java)
    }
}
