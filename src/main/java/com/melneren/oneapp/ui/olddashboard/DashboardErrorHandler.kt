/*
 * Logs each reported error under DashboardOldViewModel's class rather than its own, and does
 * nothing with the VehicleStateProvider state.
 */
package com.melneren.oneapp.ui.olddashboard

import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import app.vehicle.VehicleStateProvider

class DashboardErrorHandler : ServiceErrorHandler<VehicleStateProvider>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: VehicleStateProvider?) {
        errors.logErrors(DashboardOldViewModel::class.java)
    }
}
