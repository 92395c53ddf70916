package com.melneren.oneapp.ui.olddashboard

import dashboard.cards.DashboardCardVisibility
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler

/**
 * Handles failures from hide-card requests by logging the given errors under this class's name and
 * ignoring the DashboardCardVisibility state argument.
 */
class UnavailableCardsErrorHandler(serviceCallback: ServiceErrorCallbacks) :
    ServiceErrorHandler<DashboardCardVisibility>(serviceCallback) {
    override fun onError(errors: List<Resource.Error<*>>, state: DashboardCardVisibility?) {
        errors.logErrors(UnavailableCardsErrorHandler::class.java)
    }
}
