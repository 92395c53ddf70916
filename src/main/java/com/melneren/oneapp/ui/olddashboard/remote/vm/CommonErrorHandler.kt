/*
 * Error handler for FlagCheckUseCase results that is built with no callbacks and only logs the
 * errors it receives, tagged with its own class.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import app.errorlog.logErrors
import app.usecase4.FlagCheckUseCase
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

class CommonErrorHandler : ServiceErrorHandler<FlagCheckUseCase>(null) {

    override fun onError(errors: List<Resource.Error<*>>, state: FlagCheckUseCase?) {
        errors.logErrors(this::class.java)
    }
}
