/*
 * Logs each reported error under PrivorioErrorHandler's class and ignores the FlagCheckUseCase
 * state, so nothing on screen changes here.
 */
package com.melneren.oneapp.ui.olddashboard

import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import app.usecase4.FlagCheckUseCase

class PrivorioErrorHandler : ServiceErrorHandler<FlagCheckUseCase>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: FlagCheckUseCase?) {
        errors.logErrors(PrivorioErrorHandler::class.java)
    }
}
