/*
 * Logs each reported error under VehicleDataErrorHandler's class and ignores the ClimateUiState
 * state, so failures are only recorded.
 */
package com.melneren.oneapp.ui.olddashboard

import dashboard.usecase.ClimateUiState
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

class VehicleDataErrorHandler : ServiceErrorHandler<ClimateUiState>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: ClimateUiState?) {
        errors.logErrors(VehicleDataErrorHandler::class.java)
    }
}
