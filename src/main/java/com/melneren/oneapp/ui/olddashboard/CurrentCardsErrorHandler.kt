/*
 * Handles failures from the card-reorder requests by logging the given errors under this class's
 * name and ignoring the DashboardRefreshable state argument.
 */
package com.melneren.oneapp.ui.olddashboard

import dashboard.cards.DashboardRefreshable
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler

class CurrentCardsErrorHandler(serviceCallback: ServiceErrorCallbacks) :
    ServiceErrorHandler<DashboardRefreshable>(serviceCallback) {
    /**
     * The base ServiceErrorHandler calls this, and it adds no user-facing reaction.
     */
    override fun onError(errors: List<Resource.Error<*>>, state: DashboardRefreshable?) {
        errors.logErrors(CurrentCardsErrorHandler::class.java)
    }
}
