/*
 * Logs errors from the add-vehicle feature stream under the AddVehicleVM class and does nothing
 * else; the passed state is ignored.
 */
package com.melneren.oneapp.ui.addvehicle

import app.appfeatures.AppFeatureUseCase
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

class AddVehicleErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
        errors.logErrors(AddVehicleVM::class.java)
    }
}
