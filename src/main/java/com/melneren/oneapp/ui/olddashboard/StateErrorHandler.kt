/*
 * Logs each reported error under StateErrorHandler's class and ignores the AppFeatureUseCase
 * state, so failures are only recorded.
 */
package com.melneren.oneapp.ui.olddashboard

import app.appfeatures.AppFeatureUseCase
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

class StateErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
        errors.logErrors(StateErrorHandler::class.java)
    }
}
