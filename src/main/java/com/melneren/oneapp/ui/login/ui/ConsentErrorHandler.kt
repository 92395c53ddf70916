package com.melneren.oneapp.ui.login.ui

import usecase.SupportUseCase
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

// Ignores errors while fetching the analytics consent.
class ConsentErrorHandler : ServiceErrorHandler<SupportUseCase>(null) {
    /**
     * A failure sends no event, so Cleared is not posted.
     */
    override fun onError(errors: List<Resource.Error<*>>, state: SupportUseCase?) {
    }
}
