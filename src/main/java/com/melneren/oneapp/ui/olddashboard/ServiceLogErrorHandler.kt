/*
 * Logs each reported error under DashboardOldViewModel's class rather than its own, and ignores
 * the AppFeatureUseCase state.
 */
package com.melneren.oneapp.ui.olddashboard

import app.appfeatures.AppFeatureUseCase
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

class ServiceLogErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
        errors.logErrors(DashboardOldViewModel::class.java)
    }
}
