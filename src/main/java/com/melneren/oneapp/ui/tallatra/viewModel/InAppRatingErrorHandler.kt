/*
 * Handles failures of the in-app rating flag check by only logging them under this class's name,
 * without showing anything to the user.
 */
package com.melneren.oneapp.ui.tallatra.viewModel

import app.errorlog.logErrors
import app.usecase4.FlagCheckUseCase
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

/**
 * Logs errors of the in-app rating check.
 */
internal class InAppRatingErrorHandler : ServiceErrorHandler<FlagCheckUseCase>(null) {

    /**
     * The state argument is ignored.
     */
    override fun onError(errors: List<Resource.Error<*>>, state: FlagCheckUseCase?) {
        errors.logErrors(javaClass)
    }
}
