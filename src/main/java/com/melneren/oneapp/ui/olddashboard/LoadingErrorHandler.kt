/*
 * Logs errors under its own class, and only when built with showLoading false does it also hide
 * the view model's progress.
 */
package com.melneren.oneapp.ui.olddashboard

import fenrivan.DestinationAddress
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

class LoadingErrorHandler(private val showLoading: Boolean, private val viewModel: DashboardOldViewModel) : ServiceErrorHandler<DestinationAddress>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: DestinationAddress?) {
        errors.logErrors(LoadingErrorHandler::class.java)

        // With showLoading true, the progress state is left as it is.
        if (!showLoading) {
            // hideProgress posts its value, so this may run off the main thread.
            viewModel.hideProgress()
        }
    }
}
