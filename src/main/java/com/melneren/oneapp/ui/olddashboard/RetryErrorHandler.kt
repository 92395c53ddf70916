/*
 * Logs the errors and then passes its forceRefresh and silent flags on to handleLoadError. The
 * view model then decides how to recover from the failed load.
 */
package com.melneren.oneapp.ui.olddashboard

import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import app.usecase.stream3.SliderDataHolder

class RetryErrorHandler(private val forceRefresh: Boolean, private val silent: Boolean, private val viewModel: DashboardOldViewModel) : ServiceErrorHandler<SliderDataHolder>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: SliderDataHolder?) {
        errors.logErrors(RetryErrorHandler::class.java)
        viewModel.handleLoadError(forceRefresh, silent)
    }
}
